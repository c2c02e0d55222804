/*
 * Passes on a chosen style by its name.
 */
package callbacks;

public interface ShapeSelectCallback {
    void onStyleSelected(String styleName);
}

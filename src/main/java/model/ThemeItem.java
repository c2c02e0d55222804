/*
 * Holds one drawable resource id, fixed at construction, as built by ThemeItemsLoader.
 */
package model;

/** A theme tile: the drawable it shows. */
public class ThemeItem {
    public final int imageRes;

    public ThemeItem(int imageRes) {
        this.imageRes = imageRes;
    }
}

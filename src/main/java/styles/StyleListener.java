/*
 * A single abstract method, so a lambda can serve as a listener.
 */
package styles;

/** Takes the style items that are registered with it. */
public interface StyleListener {
    void register(StyleItem item);
}

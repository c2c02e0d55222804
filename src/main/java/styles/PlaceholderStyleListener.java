/*
 * A StyleListener whose register ignores every item, so registering changes nothing.
 */
package styles;

/** Installed until the real listener arrives: it takes items and does nothing with them. */
public class PlaceholderStyleListener implements StyleListener {
    @Override
    public void register(StyleItem item) {
    }
}

/*
 * Starts with a PlaceholderStyleListener in the public listener field. The pendingItems list
 * object is final, but its contents may change.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import styles.PlaceholderStyleListener;
import styles.StyleItem;
import styles.StyleListener;

/** Holds the current style listener and the items queued while only the placeholder is installed. */
public class ListenerRegistry {
    public StyleListener listener = new PlaceholderStyleListener();
    public final List<StyleItem> pendingItems = new ArrayList<>();
}

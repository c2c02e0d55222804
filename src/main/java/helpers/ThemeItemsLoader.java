/*
 * Appends one ThemeItem for a drawable resource to the list.
 */
package helpers;

import java.util.List;

import model.ThemeItem;

public class ThemeItemsLoader {

    public static void addDrawable(int imageRes, List<ThemeItem> items) {
        items.add(new ThemeItem(imageRes));
    }
}

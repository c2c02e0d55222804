/*
 * Appends one ShapeItem, built from a drawable and its shape name, to the list.
 */
package helpers;

import java.util.List;

import model.ShapeItem;

public class ShapeLoader {

    public static void add(int image, String shape, List<ShapeItem> shapes) {
        shapes.add(new ShapeItem(image, shape));
    }
}

/*
 * Both fields are final, so an item is fixed once it is built, for instance by ShapeLoader.add.
 */
package model;

/** A border shape: its drawable and the name it is stored under ("shape0", ...). */
public class ShapeItem {
    public final int image;
    public final String shape;

    public ShapeItem(int image, String shape) {
        this.image = image;
        this.shape = shape;
    }
}

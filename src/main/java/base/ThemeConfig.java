/*
 * Carries every setting of one edge light theme as a single Serializable object: speed, stroke
 * size, the two corner radii, the colours, the border shape, the background, and the notch, hole
 * and infility cut-out geometry. The public constructor takes all twenty-eight values in field
 * order and stores each one unchanged. Because the class is Serializable, the whole theme can
 * travel as one extra, for instance through IntentExtras.putInBundle.
 */
package base;

import java.io.Serializable;

/** One edge light theme as the screens hand it on to each other in an intent. */
public class ThemeConfig implements Serializable {
    public int id;
    public String name;
    public int speed;
    public int size;
    public int top;
    public int bottom;
    /**
     * The array is held by reference, not copied, so later changes to the caller's array show
     * through here.
     */
    public int[] colors;
    public String shape;
    public int backgroundType;
    public String backgroundColor;
    public String backgroundLink;
    public int notchTop;
    public int notchBottom;
    public int notchRadiusTop;
    public int notchRadiusBottom;
    public int notchHeight;
    /**
     * The notch switch is stored apart from the notch geometry, so the notch sizes can hold values
     * while the notch itself is off.
     */
    public boolean notchEnabled;
    public int holeX;
    public int holeY;
    public int holeRadius;
    public int holeRadiusY;
    public int holeCorner;
    public String holeShape;
    public int infilityWidth;
    public int infilityHeight;
    public int infilityRadius;
    public int infilityRadiusB;
    public String infilityShape;

    /**
     * Each argument goes into the field of the same name. Many neighbouring parameters are plain
     * ints, so arguments passed in the wrong order still compile without any warning.
     */
    public ThemeConfig(int id, String name, int speed, int size, int top, int bottom, int[] colors, String shape,
                       int backgroundType, String backgroundColor, String backgroundLink,
                       int notchTop, int notchBottom, int notchRadiusTop, int notchRadiusBottom, int notchHeight,
                       boolean notchEnabled, int holeX, int holeY, int holeRadius, int holeRadiusY, int holeCorner,
                       String holeShape, int infilityWidth, int infilityHeight, int infilityRadius, int infilityRadiusB,
                       String infilityShape) {
        this.id = id;
        this.name = name;
        this.speed = speed;
        this.size = size;
        this.top = top;
        this.bottom = bottom;
        this.colors = colors;
        this.shape = shape;
        this.backgroundType = backgroundType;
        this.backgroundColor = backgroundColor;
        this.backgroundLink = backgroundLink;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchRadiusTop = notchRadiusTop;
        this.notchRadiusBottom = notchRadiusBottom;
        this.notchHeight = notchHeight;
        this.notchEnabled = notchEnabled;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadius = holeRadius;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.holeShape = holeShape;
        this.infilityWidth = infilityWidth;
        this.infilityHeight = infilityHeight;
        this.infilityRadius = infilityRadius;
        this.infilityRadiusB = infilityRadiusB;
        this.infilityShape = infilityShape;
    }
}

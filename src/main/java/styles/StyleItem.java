package styles;

/** One style entry handed to a StyleListener. */
public class StyleItem {
}

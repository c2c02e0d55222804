/*
 * Pairs a drawable resource id with a string key; both fields are final.
 */
package model;

/** A drawable resource paired with the name it is listed under. */
public class KeyValue {
    public final int imageRes;
    public final String key;

    public KeyValue(int imageRes, String key) {
        this.imageRes = imageRes;
        this.key = key;
    }
}

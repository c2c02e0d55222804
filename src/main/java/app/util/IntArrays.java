/*
 * Allocates a zero-filled int array of the given length; a negative size throws
 * NegativeArraySizeException.
 */
package app.util;

public final class IntArrays {
    public static int[] create(int size) {
        return new int[size];
    }
}

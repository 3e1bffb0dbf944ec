/*
 * Returns the bits needed to index value slots, for example 5 gives 3, 8 gives 3, 9 gives 4 and 1
 * gives 0.
 */
package app.core;

public final class BitUtils {
    private BitUtils() {
    }

    public static int roundToPowerOf2Bits(int value) {
        return 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}

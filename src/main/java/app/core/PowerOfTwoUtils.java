/*
 * Static helpers for testing and rounding up to powers of two.
 */
package app.core;

public final class PowerOfTwoUtils {
    private PowerOfTwoUtils() {
        throw new IllegalStateException("No instances!");
    }

    public static boolean isPowerOfTwo(int value) {
        return ((value + (-1)) & value) == 0;
    }

    public static int roundToPowerOfTwo(int value) {
        // Example: 5 gives 5-1=4, which has 29 leading zeros, so 1<<3 = 8.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}

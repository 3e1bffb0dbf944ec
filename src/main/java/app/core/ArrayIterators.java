/*
 * Gives one static iterator overload for each of the eight primitive array types, each returning
 * the matching primitive iterator type. Every overload checks the array for null and then builds
 * the iterator class for that element type over the given array.
 */
package app.core;

public final class ArrayIterators {
    public static final ByteIterator iterator(final byte[] array) {
        // A null array fails here, before any iterator exists, with the parameter name "array" in
        // the error.
        Intrinsics.checkNotNullParameter(array, "array");
        return new ByteArrayIterator(array);
    }

    public static final CharIterator iterator(final char[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new CharArrayIterator(array);
    }

    public static final ShortIterator iterator(final short[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ShortArrayIterator(array);
    }

    public static final IntIterator iterator(final int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new IntArrayIterator(array);
    }

    public static final LongIterator iterator(final long[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new LongArrayIterator(array);
    }

    public static final FloatIterator iterator(final float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new FloatArrayIterator(array);
    }

    public static final DoubleIterator iterator(final double[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new DoubleArrayIterator(array);
    }

    /**
     * Same shape as the other seven overloads. Adding a new element type means adding another
     * overload with its own iterator class.
     */
    public static final BooleanIterator iterator(final boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new BooleanArrayIterator(array);
    }
}

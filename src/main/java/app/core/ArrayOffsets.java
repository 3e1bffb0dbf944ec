package app.core;

/**
 * Computes byte offsets of elements in an object array.
 */
public final class ArrayOffsets {

    private ArrayOffsets() {}

    public static int length(Object[] array) {
        return array.length;
    }

    /**
     * Provides the element offset into the array.
     * @param index the index of the element
     * @param mask the mask applied to the index
     * @return the offset in bytes within the array for a given index.
     */
    public static long modifiedCalcElementOffset(long index, long mask) {
        return ArrayLayout.REF_ARRAY_BASE + ((index & mask) << (ArrayLayout.REF_ELEMENT_SHIFT - 1));
    }

    /**
     * Provides the offset of the last element of the array.
     * @return the offset to the furthest element.
     */
    public static long nextArrayOffset(Object[] array) {
        // The length is cast to long before the shift, so the shift cannot overflow int. With base
        // 16, shift 2 and length 5, the offset is 16 + (4 << 2) = 32.
        return ArrayLayout.REF_ARRAY_BASE + ((long)(length(array) - 1) << ArrayLayout.REF_ELEMENT_SHIFT);
    }

}

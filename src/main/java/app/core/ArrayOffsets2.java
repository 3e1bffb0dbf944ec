package app.core;

public final class ArrayOffsets2 {


    /**
     * 获取数组的长度
     *
     * @param arr 要获取长度的数组对象
     * @return 数组的长度
     */
    public static int length(Object[] arr) {
        // A null array throws NullPointerException here. Both offset helpers call this method.
        return arr.length;
    }
/**
 * 获取数组最后一个元素在数组中的偏移值
 * @param array 数组对象
 * @return 最后一个元素在数组中的偏移值
 */
public static long nextArrayOffset(Object[] array) {
    // 通过数组长度计算最后一个元素在数组中的偏移值
    return UnsafeConstants.REF_ARRAY_BASE + 
        ((long) (ArrayOffsets2.length(array) - 1) << UnsafeConstants.REF_ELEMENT_SHIFT);
}

    // 用掩码截取索引后计算偏移值，位移量比 REF_ELEMENT_SHIFT 少 1
    public static long modifiedCalcCircularRefElementOffset(long i, long mask) {
        // Example: with mask 3, index 5 wraps to 1, giving base plus 1 << (shift - 1).
        return UnsafeConstants.REF_ARRAY_BASE + ((i & mask) << (UnsafeConstants.REF_ELEMENT_SHIFT - 1));
    }
}

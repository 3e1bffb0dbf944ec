package app.core

/** Whether a permission result's grants are missing or empty. */
fun IntArray?.isNullOrEmpty(): Boolean = this == null || isEmpty()

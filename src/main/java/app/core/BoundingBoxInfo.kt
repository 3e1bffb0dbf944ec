package app.core

/** Where a face is in the frame, in pixels. */
data class BoundingBoxInfo(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
)

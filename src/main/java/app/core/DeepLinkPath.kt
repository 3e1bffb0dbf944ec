package app.core

/** One path segment of a deep link; [value] is the segment as written, query included. */
data class DeepLinkPath(val value: String)

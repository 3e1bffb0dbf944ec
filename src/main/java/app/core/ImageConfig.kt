/*
 * Holds an optional image height and width, both null unless given.
 */
package app.core

data class ImageConfig(
    val height: Int? = null,
    val width: Int? = null
)

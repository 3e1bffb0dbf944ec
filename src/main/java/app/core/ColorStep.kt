/*
 * Pairs a colour with a metres-left range; contains includes both ends.
 */
package app.core

data class ColorStep(
    val start: Int,
    val end: Int,
    val color: Int
) {
    fun contains(metersLeft: Int): Boolean {
        return metersLeft in start..end
    }
}

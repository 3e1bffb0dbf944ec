package app.core

/** Gives the pending range of a RangeBuilder its color. */
interface ColorAssigner {
    fun setColor(color: Int): ColorAssigner
}

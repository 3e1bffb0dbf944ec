package app.core

/** Builds color steps: a range, then the color for it. */
interface RangeBuilder {
    fun withRange(start: Int, end: Int): RangeBuilder
    fun build(): ColorSteps
}

package app.core

/** Orders color steps by their start, then by their end. */
class ColorStepComparator(@Suppress("UNUSED_PARAMETER") variant: Int) : Comparator<ColorStep> {
    override fun compare(a: ColorStep, b: ColorStep): Int =
        compareValuesBy(a, b, ColorStep::start, ColorStep::end)
}

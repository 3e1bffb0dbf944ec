package app.core

/** The color steps of a progress view, ordered by their start. */
data class ColorSteps(val steps: List<ColorStep>)

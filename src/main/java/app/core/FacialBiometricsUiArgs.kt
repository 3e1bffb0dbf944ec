package app.core

/** The face check's own screen state: it only hosts its steps, so it holds nothing. */
class FacialBiometricsUiArgs

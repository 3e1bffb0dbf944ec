package app.core

/** The face check's screen as its component builds it. */
interface FacialBiometricsContract {
    interface View : FacialBiometricsInteractor.FacialBiometricsView
}

/** The events of the face check's screen (its only one: the screen's dialog was dismissed). */
typealias FacialBiometricsUiState = UiState3

package app.core

/** Handles the face check screen's events: its dialog dismissed by back is the unit's back. */
class FacialBiometricsEventCollector(private val interactor: FacialBiometricsInteractor) : suspend (UiState3) -> Unit {
    override suspend fun invoke(event: UiState3) {
        if (event is UiState3.Empty) {
            interactor.onBackPressed()
        }
    }
}

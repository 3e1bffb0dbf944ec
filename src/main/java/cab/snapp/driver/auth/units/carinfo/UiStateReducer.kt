package cab.snapp.driver.auth.units.carinfo

import app.core.CarFormUiState

/**
 * The car-info step's other state changes, in its interactor's numbering: 21–27 clear the errors of
 * fields 0–6, 28 opens the old free-zone picker, 29 closes the plate-type picker.
 */
class UiStateReducer(private val id: Int) : (CarFormUiState) -> CarFormUiState {
    override fun invoke(state: CarFormUiState): CarFormUiState = when (id) {
        in 21..27 -> state.copy(errorIndexes = state.errorIndexes - (id - 21))
        28 -> state.copy(showZoneOldDialog = true)
        else -> state.copy(showPlateTypeDialog = false)
    }
}

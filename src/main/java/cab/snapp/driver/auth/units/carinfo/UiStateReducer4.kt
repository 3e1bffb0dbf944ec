package cab.snapp.driver.auth.units.carinfo

import app.core.CarFormUiState
import app.core.DialogItem

/**
 * An item picked in the car-info step, its picker closing, in its interactor's numbering: 0 model,
 * 1 old free zone, 2 plate letter, 3 new free zone, 4 colour.
 */
class UiStateReducer4(private val formValue: DialogItem, private val mode: Int) : (CarFormUiState) -> CarFormUiState {
    override fun invoke(state: CarFormUiState): CarFormUiState = when (mode) {
        0 -> state.copy(model = formValue, showModelDialog = false)
        1 -> state.copy(zoneOld = formValue, showZoneOldDialog = false)
        2 -> state.copy(plateCharacter = formValue, showCharacterDialog = false)
        3 -> state.copy(zoneNew = formValue, showZoneNewDialog = false)
        else -> state.copy(color = formValue, showColorDialog = false)
    }
}

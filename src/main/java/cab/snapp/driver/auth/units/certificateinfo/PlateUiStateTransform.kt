package cab.snapp.driver.auth.units.certificateinfo

import app.core.ConfirmUiState

/**
 * The certificate step's error changes in its controller's numbering: 20–22 clear and 23–25 show
 * the errors of fields 0–2. (The app-wide class of this name numbers other screens' changes.)
 */
class PlateUiStateTransform(private val selector: Int) : (ConfirmUiState) -> ConfirmUiState {
    override fun invoke(state: ConfirmUiState): ConfirmUiState =
        if (selector < 23) state.copy(errorIndexes = state.errorIndexes - (selector - 20))
        else state.copy(errorIndexes = state.errorIndexes + (selector - 23))
}

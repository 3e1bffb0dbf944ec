package cab.snapp.driver.auth.units.carinfo

import app.core.CarFormUiState

/**
 * A typed or picked text of the car-info step, in its interactor's numbering: 0 owner's national
 * code, 1 plate's first number, 2 owner's name, 3 plate's second number, 4 Iran code, 5 inspection
 * date, 6 insurance date (each date closing its picker), 7 production year.
 */
class UiStateUpdater3(private val text: String, private val kind: Int) : (CarFormUiState) -> CarFormUiState {
    override fun invoke(state: CarFormUiState): CarFormUiState = when (kind) {
        0 -> state.copy(ownerNationalId = text)
        1 -> state.copy(plateA = text)
        2 -> state.copy(ownerName = text)
        3 -> state.copy(plateB = text)
        4 -> state.copy(plateIranId = text)
        5 -> state.copy(inspectionDate = text, showInspectionDialog = false)
        6 -> state.copy(insuranceDate = text, showInsuranceDialog = false)
        else -> state.copy(year = text)
    }
}

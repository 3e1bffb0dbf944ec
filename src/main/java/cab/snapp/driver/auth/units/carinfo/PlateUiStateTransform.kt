package cab.snapp.driver.auth.units.carinfo

import app.core.CarFormUiState
import app.core.PlateItemCatalog
import cab.snapp.driver.common.compose.components.carComponents.PlateType

/**
 * The car-info step's state changes in the numbering its interactor gives them: 0–2 plate types,
 * 3 model picker, 4 inspection date, 5 letter picker, 6 insurance date, 7 owner, 8 not the owner,
 * 9 colour picker, 10 every picker closed, 11–17 errors of fields 0–6, 18 new free-zone picker,
 * 19 plate-type picker. (The app-wide class of this name numbers other screens' changes.)
 */
class PlateUiStateTransform(private val category: Int) : (CarFormUiState) -> CarFormUiState {
    override fun invoke(state: CarFormUiState): CarFormUiState = when (category) {
        in 0..2 -> state.copy(
            plateType = PlateType.values()[category],
            plateItem = PlateItemCatalog.plateTypeItems[category],
            showPlateTypeDialog = false,
            plateCharacter = null,
            zoneNew = null,
            zoneOld = null,
        )
        3 -> state.copy(showModelDialog = true)
        4 -> state.copy(showInspectionDialog = true)
        5 -> state.copy(showCharacterDialog = true)
        6 -> state.copy(showInsuranceDialog = true)
        7 -> state.copy(isOwner = true)
        8 -> state.copy(isOwner = false)
        9 -> state.copy(showColorDialog = true)
        10 -> state.copy(
            showPlateTypeDialog = false, showCharacterDialog = false, showZoneNewDialog = false, showZoneOldDialog = false,
            showModelDialog = false, showColorDialog = false, showInspectionDialog = false, showInsuranceDialog = false,
        )
        in 11..17 -> state.copy(errorIndexes = state.errorIndexes + (category - 11))
        18 -> state.copy(showZoneNewDialog = true)
        else -> state.copy(showPlateTypeDialog = true)
    }
}

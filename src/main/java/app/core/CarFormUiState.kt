package app.core

import cab.snapp.driver.common.compose.components.carComponents.PlateType

/**
 * What the signup's car-info step draws: the plate (its type; for a normal plate its two numbers,
 * letter and Iran code; for a free-zone one its zone and number), model, colour, production year,
 * inspection and insurance dates, whether the driver owns the car (else the owner's name and
 * national code), the pickers open, the model and colour lists (narrowed by a search) and the
 * fields whose check failed (0 plate, 1 model, 2 colour, 3 year, 4 inspection, 5 insurance, 6 owner).
 */
data class CarFormUiState(
    val plateType: PlateType = PlateType.NORMAL,
    val plateItem: DialogItem = PlateItemCatalog.plateTypeItems[0],
    val showPlateTypeDialog: Boolean = false,
    val plateA: String = "",
    val plateCharacter: DialogItem? = null,
    val showCharacterDialog: Boolean = false,
    val plateB: String = "",
    val plateIranId: String = "",
    val zoneNew: DialogItem? = null,
    val showZoneNewDialog: Boolean = false,
    val zoneOld: DialogItem? = null,
    val showZoneOldDialog: Boolean = false,
    val model: DialogItem? = null,
    val showModelDialog: Boolean = false,
    val color: DialogItem? = null,
    val showColorDialog: Boolean = false,
    val year: String = "",
    val inspectionDate: String = "",
    val showInspectionDialog: Boolean = false,
    val insuranceDate: String = "",
    val showInsuranceDialog: Boolean = false,
    val isOwner: Boolean? = null,
    val ownerName: String = "",
    val ownerNationalId: String = "",
    val carModels: List<DialogItem> = emptyList(),
    val carColors: List<DialogItem> = emptyList(),
    val errorIndexes: Set<Int> = emptySet(),
)

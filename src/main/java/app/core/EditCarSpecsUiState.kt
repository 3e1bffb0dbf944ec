/*
 * Holds the whole screen state for editing a vehicle's specs as one immutable value. It covers the
 * plate parts and plate type, the vehicle option lists with their chosen values, the front and
 * back image upload progress, the validation and dialog flags, the submit progress and the display
 * texts. Updates are made by building a new instance with copy(), changing only the fields that
 * differ. Because it is a data class, two states with equal fields compare equal.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts
import cab.snapp.driver.profile.units.carspecs.ui.component.ErrorType
import cab.snapp.driver.profile.units.carspecs.ui.component.PlateType
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture

/**
 * With every default used, no dialog, error, loading indicator or submit result is shown, since
 * all flags start false. Every option list starts null except the plate character list and the two
 * free-zone lists, which are filled from PlateItemCatalog. Each default evaluation of
 * toMutableList() makes a new list, but copy() passes on the existing reference. So an in-place
 * change to characterItemsList shows in every state copied from it. The free-zone fields are typed
 * as nullable read-only lists even though their defaults are mutable copies.
 */
data class EditCarSpecsUiState(
    val errorMessage: String? = null,
    /*** Normal plate items   ***/

    val platePartA: String? = null, // first part
    val platePartB: String? = null, // second part
    val plateIranId: String? = null,
    val plateType: PlateType = PlateType.NORMAL,
    val plateZone: String? = null,
    val plateTypeValue: String? = null,
    val showPlateTypeDialog: Boolean = false,
    val showCharacterDialog: Boolean = false,
    val characterItemsList: MutableList<DialogItem> = PlateItemCatalog.plateCharItems.toMutableList(),
    val plateCharacter: String? = null,

    val profileConfigEntity: ProfileConfigEntity? = null,
    val editVehicleInfoEntity: EditVehicleInfoEntity? = null,
    val carInfoVehicleModelList: List<DialogItem>? = null,
    val carInfoVehicleModel: String? = null,
    val showCarInfoVehicleModel: Boolean = false,
    val carInfoVehicleColorList: List<DialogItem>? = null,
    val carInfoVehicleColor: String? = null,
    val showCarInfoVehicleColor: Boolean = false,
    val carInfoVehicleProductionYearList: List<DialogItem>? = null,
    val carInfoVehicleProductionYear: String? = null,
    val showCarInfoVehicleProductionYear: Boolean = false,
    val carInfoVehicleFuelTypeList: List<DialogItem>? = null,
    val carInfoVehicleFuelType: String? = null,
    val showCarInfoVehicleFuelType: Boolean = false,

    /*
    *
    * Temporary free zone plate items, old and new
    *
    * */
    val plateZoneTypeTemporaryOldItems: List<DialogItem>? = PlateItemCatalog.plateCharFreeZoneOldItems.toMutableList(),
    val showPlateZoneTypeTemporaryOldItem: Boolean = false,

    val plateZoneTypeTemporaryNewItems: List<DialogItem>? = PlateItemCatalog.plateCharFreeZoneNewItems.toMutableList(),
    val showPlateZoneTypeTemporaryNewItem: Boolean = false,
    val plateZoneTypeValue: String? = null,
    val carInfoVehicleSerialNumber: String? = null,

    /*** image state ***/

    val typeOfImageCapture: TypeOfImageCapture? = null,
    val showOnCreateImageTempFileError: Boolean = false,
    val backImageUploaded: Boolean = false,
    val isBackImageUploadingSuccessfully: Boolean = false,
    val onImageUploadingBack: Boolean = false,
    val imageResourceBack: ImageSource? = null,

    val frontImageUploaded: Boolean = false,
    val isFrontImageUploadingSuccessfully: Boolean = false,
    val onImageUploadingFront: Boolean = false,
    val imageResourceFront: ImageSource? = null,
    val onImageUploadError: Pair<String?, Int?>? = null,

    /*** components state ***/

    // submit changes

    val submitSuccessfully: Boolean = false,
    val submitLoading: Boolean = false,

    val showFullScreenLoading: Boolean = false,
    val showCarInfoIdPlateCharacterId: Boolean = false,

    val showCarInfoIdVehicleColorError: Boolean = false,
    val showCarInfoIdVehicleModelError: Boolean = false,
    val showCarInfoIdVehicleFuelTypeError: Boolean = false,
    val showCarInfoIdVehicleProductionYearError: Boolean = false,

    val showNormalPlateError: Boolean = false,
    val showNewFreePlateError: Boolean = false,
    val showOldFreePlateError: Boolean = false,

    val showFrontImageError: Boolean = false,
    val showBackImageError: Boolean = false,

    val showInfoVehicleSerialNumber: Boolean = false,

    val errorTypes: List<ErrorType>? = null,
    val texts: EditCarSpecsTexts = EditCarSpecsTexts()
)

/*
 * Turns each user action of the car-specs form into an EditCarSpecsUpdate lambda and passes it to
 * the PresenterHandler, which applies it to the interactor. Plain clicks open a dialog or forward
 * a typed value. Choices made in a dialog go through select, which applies the choice and then
 * closes the dialog. The presenter holds no state of its own.
 */
package app.core

import android.net.Uri
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeFormPairValue
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture

/** What the car-specs form's view asks of its interactor, each sent as an [EditCarSpecsUpdate]. */
class EditCarSpecsPresenter(private val handler: PresenterHandler<*, EditCarSpecsUpdate>) {
    /**
     * Every public action goes through here, so the handler alone decides when an update reaches
     * the interactor.
     */
    private fun send(update: EditCarSpecsUpdate) = handler.handleEvent(update)

    /**
     * Wraps a choice so that closeDialog runs right after the choice is applied, inside the same
     * update. A selection therefore dismisses its dialog in one step.
     */
    private fun select(update: EditCarSpecsUpdate) = send {
        update.applyTo(it)
        it.closeDialog()
    }

    fun onClickOnPlateType() = send { it.showPlateTypeDialog() }
    fun onClickOnCharacter() = send { it.showCharacterDialog() }
    fun onClickOnCarInfoVehicleModel() = send { it.showCarInfoVehicleMode() }
    fun onClickOnCarInfoVehicleColor() = send { it.showCarInfoVehicleColor() }
    fun onClickOnCarInfoVehicleProductionYear() = send { it.showCarInfoVehicleProductionYear() }
    fun onClickOnCarInfoVehicleFuelType() = send { it.showCarInfoVehicleFuelType() }
    fun onClickOnTemporaryOldZone() = send { it.showPlateZoneTypeTemporaryItemOld() }
    fun onClickOnTemporaryNewZone() = send { it.showPlateZoneTypeTemporaryItemNew() }
    /**
     * Choosing the permanent plate type closes the dialog through select, as every selection below
     * does.
     */
    fun onPermanentPlateTypeSelected() = select { it.getNormalPlaqueViewOnClickListener() }
    fun onTemporaryPlateTypeNewConfigSelectedAction(config: ProfileConfigEntity) = select { it.getPlateZoneTypeTemporaryNewItems(config) }
    fun onTemporaryPlateTypeOldConfigSelectedAction(config: ProfileConfigEntity) = select { it.getPlateZoneTypeTemporaryOldItems(config) }
    fun onTemporaryOldZoneItemSelected(item: DialogItem) = select { it.setPlateZoneTypeTemporaryOldItem(item) }
    fun onTemporaryNewZoneItemSelected(item: DialogItem) = select { it.setPlateZoneTypeTemporaryNewItem(item) }
    fun onCarInfoVehicleModelSelected(item: DialogItem) = select { it.setCarInfoVehicleModel(item) }
    fun onCarInfoVehicleColorSelected(item: DialogItem) = select { it.setCarInfoVehicleColor(item) }
    fun onCarInfoVehicleProductionYearSelected(item: DialogItem) = select { it.setCarInfoVehicleProductionYear(item) }
    fun onCarInfoVehicleFuelTypeSelected(item: DialogItem) = select { it.setCarInfoVehicleFuelTypeList(item) }
    fun clickOnCharacterItemAction(item: DialogItem) = select { it.setCharacter(item) }
    fun onDismissDialog() = send { it.closeDialog() }
    fun onPlateFirstPartChanged(value: String) = send { it.setPlateA(value) }
    fun onPlateSecondPartChanged(value: String) = send { it.setPlateB(value) }
    /**
     * The third plate field is stored through setPlateIranId, not as a third plate letter part.
     */
    fun onPlateThirdPartChanged(value: String) = send { it.setPlateIranId(value) }

    /** The fourth text field of the form: the vehicle's serial number (VIN). */
    fun onPlateFourthPartChanged(value: String) = send { it.setCarInfoVehicleSerialNumber(value) }

    /** A photo file was made for [type]: the camera fills it, or the file could not be made. */
    fun onImageSelected(type: TypeOfImageCapture, path: String, uri: Uri?) =
        send { if (uri != null) it.openCameraToCaptureImage(path, uri, type) else it.onCreateImageTempFileError() }

    /**
     * Hands the photo file's path and its card side to the interactor, which uploads it.
     */
    fun onCaptureImage(type: TypeOfImageCapture, path: String) = send { it.uploadImage(type, path) }
    /**
     * The items list is not used; only the type and the typed value reach searchFormPairValue.
     */
    fun onFormValuesSelected(value: String, items: List<DialogItem>?, type: TypeFormPairValue) = send { it.searchFormPairValue(type, value) }
    fun dismissErrorSnackBar() = send { it.shownMessage() }
    fun onBackPressed() = send { it.onBackPress() }
    /**
     * Validation and sending of the form are left entirely to the interactor's submit.
     */
    fun clickedOnDoneAction() = send { it.submit() }
}

/** The car-specs form's actions, as its view calls them. */
val PresenterHandler<EditCarSpecsUiState, EditCarSpecsUpdate>.presenter: EditCarSpecsPresenter?
    get() = EditCarSpecsPresenter(this)

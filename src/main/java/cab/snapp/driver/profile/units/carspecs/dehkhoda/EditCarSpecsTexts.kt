package cab.snapp.driver.profile.units.carspecs.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/** This class contains and implement texts of EditCarSpecs feature. */
data class EditCarSpecsTexts(
    val editUserInformationEditVehicleInfo: String = "",
    val carInfoVehicleModel: String = "",
    val carInfoVehicleColor: String = "",
    val carInfoVehicleProductionYear: String = "",
    val carInfoVehicleFuelType: String = "",
    val carInfoVehicleSerialNumberLabel: String = "",
    val carInfoVehicleCardFrontImage: String = "",
    val carInfoVehicleCardImageDescription: String = "",
    val carInfoVehicleCardBackImage: String = "",
    val carInfoUploadErrorMimeType: String = "",
    val carInfoUploadErrorFileSize: String = "",
    val carInfoUploadErrorPendingRequest: String = "",
    val carInfoUploadError: String = "",
    val carInfoUploadSuccess: String = "",
    val carInfoLoadImageError: String = "",
    val submit: String = "",
    val error: String = "",
    val accept: String = "",
    val zone: String = "",
    val imageLoaderTitlePlaceholder: String = "",
    val imageLoaderUploadImage: String = "",
    val imageLoaderCaptureImage: String = "",
    val imageLoaderRecaptureImage: String = "",
    val plateType: String = "",
    val platePartAFreeZoneHint: String = "",
    val singupPersonalEmpty: String = "",
    val platePartAHint: String = "",
    val platePartBHint: String = "",
    val platePartCharacterHint: String = "",
    val platePartIranIdHint: String = "",
    val search: String = "",
) : DehkhodaTexts

package app.core

import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture

/** The car-specs form after a failed load or send: the error shown, nothing loading. */
fun EditCarSpecsUiState.handleError(throwable: Throwable) =
    copy(errorMessage = throwable.message.orEmpty(), submitLoading = false, showFullScreenLoading = false)

/** A local photo file as the image source of a card side. */
fun String.toUrisImageSource() = ImageSource.UriSource(this)

fun EditCarSpecsUiState.imageUploading(type: TypeOfImageCapture) =
    if (type == TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE) copy(onImageUploadingFront = true) else copy(onImageUploadingBack = true)

fun EditCarSpecsUiState.imageUploaded(type: TypeOfImageCapture) = if (type == TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE) {
    copy(onImageUploadingFront = false, frontImageUploaded = true, isFrontImageUploadingSuccessfully = true, showFrontImageError = false)
} else {
    copy(onImageUploadingBack = false, backImageUploaded = true, isBackImageUploadingSuccessfully = true, showBackImageError = false)
}

/** The photo was refused: its error (message, status) is shown. */
fun EditCarSpecsUiState.imageUploadFailed(type: TypeOfImageCapture, error: Throwable) =
    (if (type == TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE) copy(onImageUploadingFront = false) else copy(onImageUploadingBack = false))
        .copy(onImageUploadError = Pair(error.message, (error as? DataLayerError)?.errorStatus))

/** The key (the id sent to the server) of the choice shown as [value]. */
fun List<DialogItem>?.keyOf(value: String?): String? = this?.firstOrNull { it.value == value }?.key

/*
 * Renders the car-specs form purely from EditCarSpecsUiState and reports every edit and tap
 * through the callbacks; apart from scroll position it keeps no state, so a field changes only
 * when the caller feeds back a new uiState. Typed plate parts pass through convertToEnglishNumber
 * and are cut to their field lengths, while picked values are shown through convertToArabicNumber.
 * For each vehicle-card photo, capturing makes a cache file and hands its path and content URI to
 * onSelectedPhotoFilePaths, and uploading hands the local path to onCaptureImage. The error types
 * in uiState decide which labels turn red and which messages show.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import cab.snapp.driver.profile.units.carspecs.ui.component.ErrorType
import cab.snapp.driver.profile.units.carspecs.ui.component.PlateType
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture
import java.io.File

/**
 * The car-specs form: the plate (normal, or a free-zone one), model, colour, production year, fuel
 * type, VIN, the vehicle card's two photos and the submit button. The failed checks of the last
 * submit ([EditCarSpecsUiState.errorTypes]) mark their fields.
 */
@Composable
fun EditCarSpecsBody(
    uiState: EditCarSpecsUiState,
    onClickOnPlateType: () -> Unit,
    onClickOnCharacter: () -> Unit,
    onOpenCarInfoVehicleModel: () -> Unit,
    onOpenCarInfoVehicleColor: () -> Unit,
    onOpenCarInfoVehicleProductionYear: () -> Unit,
    onOpenCarInfoVehicleFuelType: () -> Unit,
    onOpenTemporaryNewZone: () -> Unit,
    onOpenTemporaryOldZone: () -> Unit,
    onSelectedPhotoFilePaths: (TypeOfImageCapture, String, Uri?) -> Unit,
    onCaptureImage: (TypeOfImageCapture, String) -> Unit,
    onClickOnDone: () -> Unit,
    onPlateFirstPartChange: (String) -> Unit,
    onPlateSecondPartChange: (String) -> Unit,
    onPlateThirdPartChange: (String) -> Unit,
    onPlateFourthPartChange: (String) -> Unit,
) {
    val texts = editCarSpecsTexts
    // A null errorTypes counts as no errors, so every in-errors check below is false.
    val errors = uiState.errorTypes.orEmpty()
    // Captured here because the capture lambda runs outside composition, where LocalContext can't
    // be read.
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The plate-type label is looked up by the enum's ordinal, so plateTypeItems must list its
        // items in PlateType's declaration order; this picker never shows an error.
        PickerField(texts.plateType, PlateItemCatalog.plateTypeItems[uiState.plateType.ordinal].value, false, onClickOnPlateType)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Row layout by weight: NORMAL gives part A, letter, part B and Iran id a quarter
            // each; NEW gives zone 1/4, part A 1/2 and Iran id 1/4; OLD gives zone 1/3 and part A
            // 2/3, with no Iran id.
            if (uiState.plateType == PlateType.NORMAL) {
                NumberField(uiState.platePartA, texts.platePartAHint, CarSpecsLength.PLATE_NORMAL_PART_A, Modifier.weight(1f), onPlateFirstPartChange)
                PickerField(texts.platePartCharacterHint, uiState.plateCharacter, ErrorType.CAR_INFO_ID_PLATE_CHARACTER_ID in errors, onClickOnCharacter, Modifier.weight(1f))
                NumberField(uiState.platePartB, texts.platePartBHint, CarSpecsLength.PLATE_PART_B, Modifier.weight(1f), onPlateSecondPartChange)
            } else {
                // Any plate type other than NORMAL and NEW opens the old-zone list.
                PickerField(
                    texts.zone, uiState.plateZoneTypeValue, false,
                    if (uiState.plateType == PlateType.NEW) onOpenTemporaryNewZone else onOpenTemporaryOldZone, Modifier.weight(1f),
                )
                NumberField(uiState.platePartA, texts.platePartAFreeZoneHint, CarSpecsLength.PLATE_ZONE_PART_A, Modifier.weight(2f), onPlateFirstPartChange)
            }
            if (uiState.plateType != PlateType.OLD) {
                NumberField(uiState.plateIranId, texts.platePartIranIdHint, CarSpecsLength.PLATE_IRAN_ID, Modifier.weight(1f), onPlateThirdPartChange)
            }
        }
        // The number fields carry no error mark, so any of the three plate errors shows one shared
        // message under the row.
        if (ErrorType.NORMAL_PLATE_ERROR in errors || ErrorType.NEW_FREE_ZONE_PLATE_ERROR in errors || ErrorType.OLD_FREE_ZONE_PLATE_ERROR in errors) {
            Text(text = texts.singupPersonalEmpty, color = AppTheme.extraColors.red, style = MaterialTheme.typography.caption)
        }
        // Each picker's label turns red when its own error type is in errors.
        PickerField(texts.carInfoVehicleModel, uiState.carInfoVehicleModel, ErrorType.CAR_INFO_ID_VEHICLE_MODEL_ERROR in errors, onOpenCarInfoVehicleModel)
        PickerField(texts.carInfoVehicleColor, uiState.carInfoVehicleColor, ErrorType.CAR_INFO_ID_VEHICLE_COLOR_ERROR in errors, onOpenCarInfoVehicleColor)
        PickerField(
            texts.carInfoVehicleProductionYear, uiState.carInfoVehicleProductionYear,
            ErrorType.CAR_INFO_ID_VEHICLE_PRODUCTION_YEAR_ERROR in errors, onOpenCarInfoVehicleProductionYear,
        )
        PickerField(texts.carInfoVehicleFuelType, uiState.carInfoVehicleFuelType, ErrorType.CAR_INFO_ID_VEHICLE_FUEL_TYPE_ERROR in errors, onOpenCarInfoVehicleFuelType)
        // The VIN field isn't digit-converted; input is cut to 17 characters, e.g. a 20-character
        // paste keeps its first 17, and goes to onPlateFourthPartChange.
        OutlinedTextField(
            value = uiState.carInfoVehicleSerialNumber.orEmpty(),
            onValueChange = { onPlateFourthPartChange(it.take(CarSpecsLength.VIN)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(text = texts.carInfoVehicleSerialNumberLabel) },
            isError = ErrorType.CAR_INFO_VEHICLE_SERIAL_NUMBER in errors,
        )
        // The two vehicle-card photos share one card layout; front picks the front or back upload
        // flags and error type.
        listOf(
            Triple(TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE, texts.carInfoVehicleCardFrontImage, uiState.imageResourceFront),
            Triple(TypeOfImageCapture.VEHICLE_CARD_BACK_IMAGE, texts.carInfoVehicleCardBackImage, uiState.imageResourceBack),
        ).forEach { (type, title, image) ->
            val front = type == TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE
            // Only a photo on this device (UriSource) has a local path; a server photo (UrlSource)
            // or none leaves it null, which disables upload and makes onUpload do nothing.
            val localPath = (image as? ImageSource.UriSource)?.imagePath
            // The card loads a server photo from its GlideUrl and a local one from its file.
            // Capturing calls onSelectedPhotoFilePaths with the new file's URI and path, or with
            // an empty path and null URI when no cache file could be made.
            ImageCaptureComposables.CaptureCard(
                title = title,
                desc = texts.carInfoVehicleCardImageDescription.format(title),
                imageModel = when (image) {
                    is ImageSource.UrlSource -> image.glideUrl
                    is ImageSource.UriSource -> image.imagePath?.let(::File)
                    // With no photo there is no image model, and the capture label asks for a
                    // first capture instead of a recapture.
                    null -> null
                },
                captureLabel = if (image == null) texts.imageLoaderCaptureImage else texts.imageLoaderRecaptureImage,
                uploadLabel = texts.imageLoaderUploadImage,
                canUpload = localPath != null,
                onCapture = { captureToTempFile(context) { uri, path -> onSelectedPhotoFilePaths(type, path, uri) } ?: onSelectedPhotoFilePaths(type, "", null) },
                onUpload = { localPath?.let { onCaptureImage(type, it) } },
                isUploading = if (front) uiState.onImageUploadingFront else uiState.onImageUploadingBack,
                isUploaded = if (front) uiState.frontImageUploaded else uiState.backImageUploaded,
                error = if ((front && ErrorType.FRONT_IMAGE_ERROR in errors) || (!front && ErrorType.BACK_IMAGE_ERROR in errors)) texts.singupPersonalEmpty else null,
            )
        }
        // The submit button shows loading while uiState.submitLoading is true.
        VionaButton(modifier = Modifier.fillMaxWidth(), isLoading = uiState.submitLoading, onClick = onClickOnDone) {
            Text(text = texts.submit)
        }
    }
}

/** The field lengths of the car-specs form (those EditCarSpecsView names, and the VIN). */
private object CarSpecsLength {
    /**
     * These copy EditCarSpecsView's lengths, which must themselves be compile-time constants for
     * const val to compile; VIN is 17, a vehicle identification number's length.
     */
    const val PLATE_IRAN_ID = EditCarSpecsView.PLATE_IRAN_ID_LENGTH
    const val PLATE_NORMAL_PART_A = EditCarSpecsView.PLATE_NORMAL_PART_A_LENGTH
    const val PLATE_PART_B = EditCarSpecsView.PLATE_PART_B_LENGTH
    const val PLATE_ZONE_PART_A = EditCarSpecsView.PLATE_ZONE_PART_A_LENGTH
    const val VIN = 17
}

/** Makes a cache file for the camera's photo and hands on its content URI and path (null when none could be made). */
private fun captureToTempFile(context: Context, onFile: (Uri, String) -> Unit): Unit? =
    context.cacheDir?.let { TempImageFiles.createTemporaryImagePngFile(it) }?.let { file ->
        onFile(FileProvider.getUriForFile(context, "${context.packageName}.fileProvier", file), file.absolutePath)
    }

/**
 * clickable comes before padding, so the touch area includes the 4 dp padding; a caller's modifier
 * such as a weight replaces the default fillMaxWidth.
 */
@Composable
private fun PickerField(label: String, value: String?, isError: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth()) {
    Column(modifier.clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(text = label, style = MaterialTheme.typography.caption, color = if (isError) AppTheme.extraColors.red else AppTheme.extraColors.gray06)
        // Only a null value shows "-"; an empty string shows an empty line.
        Text(text = value?.convertToArabicNumber() ?: "-", style = MaterialTheme.typography.body1)
    }
}

/**
 * The Number keyboard type only picks the keyboard; input passes through convertToEnglishNumber
 * and is then cut to length, e.g. length 2 keeps the first two characters of a four-character
 * paste.
 */
@Composable
private fun NumberField(value: String?, hint: String, length: Int, modifier: Modifier, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = { onChange(it.convertToEnglishNumber().take(length)) },
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(text = hint) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

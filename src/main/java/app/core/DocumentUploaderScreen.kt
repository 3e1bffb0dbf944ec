/*
 * Draws the document uploader screen: a header row with a back button and title above a scrolling
 * column of four photo cards and a submit button. What each card shows comes from
 * DocumentUploaderUiState, which supplies that card's photo, loading, uploaded and error fields. A
 * card's capture action makes a temporary PNG in the cache directory and passes its content URI
 * and path out through onImageSelected. Its upload action reads that card's photo from the current
 * state and passes the path and card type to onDocumentClick, while the bottom button calls
 * onSubmitClick.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import cab.snapp.driver.common.R
import cab.snapp.driver.profile.units.documentuploader.arc.ImageType
import java.io.File

/**
 * The operator invoke lets callers call the object itself like a composable function, as
 * DocumentUploaderScreen(...).
 */
object DocumentUploaderScreen {
    /**
     * The uploader's screen: its title with a back button above the photo cards. [onImageSelected]
     * gets a new photo file of a card, [onDocumentClick] the photo of a card to upload.
     */
    @Composable
    operator fun invoke(
        onImageSelected: (Uri, String, ImageType) -> Unit,
        uiState: DocumentUploaderUiState,
        onBackClick: () -> Unit,
        onSubmitClick: () -> Unit,
        onDocumentClick: (String, ImageType) -> Unit,
    ) {
        // The outer column fills the screen with the theme background, so the header and the
        // scrolling body sit on one surface.
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                Text(text = getDocumentUploaderTexts().editUserInformationEditDocumentInfo, style = MaterialTheme.typography.h6)
            }
            // onImageSelected drives every card's capture action and onDocumentClick every card's
            // upload action; the body takes them in that order.
            DocumentUploaderBody(onImageSelected, onDocumentClick, onSubmitClick, uiState)
        }
    }

    /** Uploads the card's photo just taken; a card with no local photo has nothing to upload. */
    private fun uploadImageClickHandler(uiState: DocumentUploaderUiState, listener: (String, ImageType) -> Unit, type: ImageType): () -> Unit = {
        val image = when (type) {
            ImageType.Front -> uiState.vehicleCardFrontImagePath
            ImageType.Back -> uiState.vehicleCardBackImagePath
            ImageType.Licence -> uiState.licenceImagePath
            ImageType.Insurance -> uiState.insuranceCardImagePath
        }
        val path = (image as? DocumentImageUrl.Local)?.path ?: (image as? DocumentImageUrl.Captured)?.path
        path?.let { listener(it, type) }
    }

    /**
     * Creates a temporary PNG file in the cache directory and hands its content URI and absolute path
     * to the capture listener.
     */
    fun captureImageToTempFile(context: Context, onCaptureClickListener: (Uri, String, ImageType) -> Unit, type: ImageType) {
        // cacheDir is read with a safe call, so when it is null no file is made and the listener
        // is not called.
        val capturedImageTempPngFile = context.cacheDir?.let {
            TempImageFiles.createTemporaryImagePngFile(it)
        }

        // The lambda parameter named uri is the temporary File. FileProvider turns it into a
        // content URI under an authority built from the package name, which has to match a
        // provider registered for this package.
        capturedImageTempPngFile?.let { uri ->
            val capturedImageTempPngFileUri = FileProvider.getUriForFile(context, "${context.packageName}.fileProvier", uri)
            // The content URI can be handed to other apps, while the absolute path lets the caller
            // reach the same file directly.
            onCaptureClickListener(capturedImageTempPngFileUri, uri.absolutePath, type)
        }
    }

    /**
     * Lays out the cards, spacers and submit button in one column. The padding modifier comes
     * before verticalScroll, so the horizontal margin wraps the scrolling area instead of
     * scrolling with it.
     */
    @Composable
    fun DocumentUploaderBody(
        onCaptureClickListener: (Uri, String, ImageType) -> Unit,
        uploadImageClickListener: (String, ImageType) -> Unit,
        onSubmitClickListener: () -> Unit,
        uiState: DocumentUploaderUiState
    ) {
        // The context is read during composition because the click lambdas run outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(horizontal = dimensionResource(R.dimen.margin_standard))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each card's description is the shared description text passed through String.format
            // with that card's title, so all four cards share one wording.
            ImageCaptureComposables.CaptureImageView(
                title = getDocumentUploaderTexts().documentInfoVehicleCardFrontImage,
                desc = getDocumentUploaderTexts().documentInfoVehicleCardImageDescription.format(getDocumentUploaderTexts().documentInfoVehicleCardFrontImage),
                onCaptureImageClickListener = { captureImageToTempFile(context, onCaptureClickListener, ImageType.VEHICLE_CARD_FRONT) },
                imageFile = uiState.vehicleCardFrontImagePath,
                onUploadImageClickListener = remember(uiState, uploadImageClickListener) {
                    // The handler captures uiState when it is built. Keying remember on uiState
                    // and the listener rebuilds it whenever either changes, so an upload click
                    // reads the current photo path rather than one from an earlier state.
                    uploadImageClickHandler(uiState, uploadImageClickListener, ImageType.VEHICLE_CARD_FRONT)
                },
                isUploading = uiState.vehicleCardFrontImageLoading,
                isUploaded = uiState.vehicleCardFrontImageUploadedSuccessfully,
                hasProblemWithUploading = uiState.vehicleCardFrontImageError
            )
            // The gap between cards uses the same standard margin as the column's horizontal
            // padding.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
            ImageCaptureComposables.CaptureImageView(
                title = getDocumentUploaderTexts().documentInfoVehicleCardBackImage,
                desc = getDocumentUploaderTexts().documentInfoVehicleCardImageDescription.format(getDocumentUploaderTexts().documentInfoVehicleCardBackImage),
                onCaptureImageClickListener = { captureImageToTempFile(context, onCaptureClickListener, ImageType.VEHICLE_CARD_BACK) },
                imageFile = uiState.vehicleCardBackImagePath,
                onUploadImageClickListener = remember(uiState, uploadImageClickListener) {
                    // Same pattern as the front card, keyed on the same two values so the back
                    // photo path stays current.
                    uploadImageClickHandler(uiState, uploadImageClickListener, ImageType.VEHICLE_CARD_BACK)
                },
                isUploading = uiState.vehicleCardBackImageLoading,
                isUploaded = uiState.vehicleCardBackImageUploadedSuccessfully,
                hasProblemWithUploading = uiState.vehicleCardBackImageError
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
            ImageCaptureComposables.CaptureImageView(
                title = getDocumentUploaderTexts().documentInfoDrivingLicenceImage,
                desc = getDocumentUploaderTexts().documentInfoVehicleCardImageDescription.format(getDocumentUploaderTexts().documentInfoDrivingLicenceImage),
                onCaptureImageClickListener = { captureImageToTempFile(context, onCaptureClickListener, ImageType.LICENCE_CARD) },
                imageFile = uiState.licenceImagePath,
                onUploadImageClickListener = remember(uploadImageClickListener, uiState) {
                    // The keys are listed in the other order here; remember compares each key, so
                    // the handler is rebuilt on the same changes as the other cards.
                    uploadImageClickHandler(uiState, uploadImageClickListener, ImageType.LICENCE_CARD)
                },
                isUploading = uiState.licenceImageLoading,
                isUploaded = uiState.licenceImageUploadedSuccessfully,
                hasProblemWithUploading = uiState.licenceImageError
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
            // The title uses the optional insurance label, while the description is formatted with
            // the plain insurance card name.
            ImageCaptureComposables.CaptureImageView(
                title = getDocumentUploaderTexts().documentInfoInsuranceCardImageOptional,
                desc = getDocumentUploaderTexts().documentInfoVehicleCardImageDescription.format(getDocumentUploaderTexts().documentInfoInsuranceCardImage),
                onCaptureImageClickListener = { captureImageToTempFile(context, onCaptureClickListener, ImageType.INSURANCE_CARD) },
                imageFile = uiState.insuranceCardImagePath,
                onUploadImageClickListener = remember(uiState, uploadImageClickListener) {
                    // Reads the insurance photo from the state captured at build time, refreshed
                    // by the remember keys whenever uiState changes.
                    uploadImageClickHandler(uiState, uploadImageClickListener, ImageType.INSURANCE_CARD)
                },
                isUploading = uiState.insuranceCardImageLoading,
                isUploaded = uiState.insuranceCardImageUploadedSuccessfully,
                hasProblemWithUploading = uiState.insuranceCardImageError
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
            // The submit button's onClick wrapper is remembered on the listener, so it keeps the
            // same instance across recompositions until the listener changes. Its loading state
            // comes from showSubmitLoading.
            VionaButton(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.button_height))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.button_corner_radius))),
                onClick = remember(onSubmitClickListener) { { onSubmitClickListener() } },
                isLoading = uiState.showSubmitLoading
            ) {
                Text(text = stringResource(id = R.string.wallet_back_to_home))
            }
            // A trailing spacer leaves a gap below the button when the column is scrolled to its
            // end.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
        }
    }
}

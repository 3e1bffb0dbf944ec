/*
 * Shows a profile document photo card. CaptureImageView turns the image's state into an image
 * model and labels, and CaptureCard draws them with the capture and upload buttons and an error
 * line.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

/** The photo cards of the profile forms: a photo to take with the camera, then to upload. */
object ImageCaptureComposables {
    /**
     * A document photo card: [imageFile] (none, on the server, or just taken), its state (uploading,
     * uploaded, refused with [hasProblemWithUploading]) and the capture and upload buttons.
     */
    @Composable
    fun CaptureImageView(
        title: String,
        desc: String,
        onCaptureImageClickListener: () -> Unit,
        imageFile: DocumentImageUrl,
        onUploadImageClickListener: () -> Unit,
        isUploading: Boolean,
        isUploaded: Boolean,
        hasProblemWithUploading: String?,
    ) {
        // Labels come from the document uploader texts in the current composition.
        val texts = getDocumentUploaderTexts()
        // Empty gives no image; a remote image loads from its url; a local or captured one loads
        // from its file. A null path also gives no image.
        val model = when (imageFile) {
            DocumentImageUrl.Empty -> null
            is DocumentImageUrl.Remote -> imageFile.url
            is DocumentImageUrl.Local -> imageFile.path?.let(::File)
            is DocumentImageUrl.Captured -> imageFile.path?.let(::File)
        }
        // The capture button takes the recapture label once any image shows. Upload is offered
        // only for a photo on the device (Local or Captured), never for a Remote image.
        CaptureCard(
            title = title,
            desc = desc,
            imageModel = model,
            captureLabel = if (model == null) texts.imageLoaderCaptureImage else texts.imageLoaderRecaptureImage,
            uploadLabel = texts.imageLoaderUploadImage,
            canUpload = imageFile is DocumentImageUrl.Local || imageFile is DocumentImageUrl.Captured,
            onCapture = onCaptureImageClickListener,
            onUpload = onUploadImageClickListener,
            isUploading = isUploading,
            isUploaded = isUploaded,
            error = hasProblemWithUploading,
        )
    }

    /** The card itself, with the labels of the form it is on. */
    @Composable
    fun CaptureCard(
        title: String,
        desc: String,
        imageModel: Any?,
        captureLabel: String,
        uploadLabel: String,
        canUpload: Boolean,
        onCapture: () -> Unit,
        onUpload: () -> Unit,
        isUploading: Boolean,
        isUploaded: Boolean,
        error: String?,
    ) {
        // An error outranks an upload: a card with an error is red even if uploaded. An uploaded
        // card is primary, and any other card is gray.
        val borderColor = when {
            error != null -> AppTheme.extraColors.red
            isUploaded -> MaterialTheme.colors.primary
            else -> AppTheme.extraColors.gray03
        }
        // One 1dp rounded border goes around the whole card, in the color chosen above.
        Column(Modifier.fillMaxWidth().border(1.dp, borderColor, RoundedCornerShape(8.dp)).padding(12.dp)) {
            Text(text = title, style = MaterialTheme.typography.subtitle1)
            Text(text = desc, style = MaterialTheme.typography.caption, color = AppTheme.extraColors.gray06)
            // The image area exists only when there is a model, so an empty card is shorter.
            if (imageModel != null) {
                RemoteImage(imageModel, Modifier.fillMaxWidth().height(140.dp).padding(vertical = 8.dp).background(AppTheme.extraColors.gray02))
            }
            error?.let { Text(text = it, color = AppTheme.extraColors.red, style = MaterialTheme.typography.caption) }
            Row(Modifier.padding(top = 8.dp)) {
                // Capture stays available in every state, so a photo can be retaken after an
                // upload or an error.
                OutlinedButton(onClick = onCapture) { Text(text = captureLabel) }
                // The upload button disappears once uploaded, and while uploading it shows its
                // loading state.
                if (canUpload && !isUploaded) {
                    Spacer(Modifier.width(8.dp))
                    VionaButton(isLoading = isUploading, onClick = onUpload) { Text(text = uploadLabel) }
                }
            }
        }
    }
}

package app.core

import android.net.Uri
import cab.snapp.driver.profile.units.documentuploader.arc.ImageType

/** What the document uploader's view reports. */
sealed class DocumentUploaderAction {
    /** Take a photo of [imageType] into the file at [imagePath] ([uri] is its content URI). */
    data class OpenCamera(val imagePath: String, val uri: Uri, val imageType: ImageType) : DocumentUploaderAction()

    /** Upload the photo of [imageType] at [imagePath]. */
    data class UploadImage(val imageType: ImageType, val imagePath: String?) : DocumentUploaderAction()

    object SubmitClick : DocumentUploaderAction()
    object MessageShown : DocumentUploaderAction()
    object BackClick : DocumentUploaderAction()

    /** The same events under the names the view sends them by. */
    companion object {
        fun ImageSelected(uri: Uri, documentId: String, imageType: ImageType): DocumentUploaderAction = OpenCamera(documentId, uri, imageType)

        fun DocumentClicked(documentId: String?, imageType: ImageType): DocumentUploaderAction = UploadImage(imageType, documentId)

        val SubmitClicked: DocumentUploaderAction get() = SubmitClick
        val BackClicked: DocumentUploaderAction get() = BackClick
        val DismissSnackbars: DocumentUploaderAction get() = MessageShown
    }
}

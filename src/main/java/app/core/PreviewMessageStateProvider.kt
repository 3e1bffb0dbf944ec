package app.core

/** Builds the message preview: shown while there is a message to preview. */
object PreviewMessageStateProvider {
    fun getPreviewMessageUIState(previewMessage: String?, driverName: String): PreviewMessageState =
        PreviewMessageState(previewMessage.orEmpty(), !previewMessage.isNullOrEmpty())
}

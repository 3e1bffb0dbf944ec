package cab.snapp.driver.profile.units.documentuploader.api

/** What the document uploader tells the document-info unit. */
sealed class DocumentUploaderActions {
    object NavigateBack : DocumentUploaderActions()

    companion object {
        val NAVIGATE_BACK: DocumentUploaderActions get() = NavigateBack
    }
}

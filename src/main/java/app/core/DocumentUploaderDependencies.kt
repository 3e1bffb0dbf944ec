package app.core

import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the document uploader takes from the document-info page. */
interface DocumentUploaderDependencies {
    fun dehkhoda(): DehkhodaProvider

    fun profileRepository(): ProfileRepository

    fun documentUploaderActions(): MutableSharedFlow<DocumentUploaderActions>
}

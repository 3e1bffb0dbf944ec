/*
 * Emits NAVIGATE_BACK on the document uploader interactor's actions flow, so whatever listens to
 * that flow handles the back navigation.
 */
package app.core

import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderInteractor
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions

suspend fun emitNavigateBack(interactor: DocumentUploaderInteractor) {
    interactor.documentUploaderActions.emit(DocumentUploaderActions.NAVIGATE_BACK)
}

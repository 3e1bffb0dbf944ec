/*
 * Copies a state, marking the upload as failed and not in progress.
 */
package app.core

val StateCopier: (DocumentUploaderScreenState) -> DocumentUploaderScreenState = {
    it.copy(uploadInProgress = false, uploadFailed = true)
}

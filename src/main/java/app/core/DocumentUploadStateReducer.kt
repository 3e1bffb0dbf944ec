/*
 * Acts as a state-transforming function: called with the current uploader UI state, it returns a
 * copy with one document image replaced by the presenter's captured path.
 */
package app.core

import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2

// Stores the captured image for one document slot and clears that slot's companion field.
class DocumentUploadStateReducer(
    private val uploader: DocumentUploaderPresenter2,
    private val index: Int
) : (DocumentUploaderUiState) -> DocumentUploaderUiState {

    /**
     * Index 0 is vehicle card front, 1 the back, 2 the insurance card; any other value, negatives
     * included, lands on the licence slot. The path is read from the uploader on each call, not at
     * construction.
     */
    override fun invoke(state: DocumentUploaderUiState): DocumentUploaderUiState = when (index) {
        0 -> state.copy(
            vehicleCardFrontImagePath = DocumentImageUrl.Captured(uploader.capturedImagePath),
            vehicleCardFrontImageError = null
        )
        1 -> state.copy(
            vehicleCardBackImagePath = DocumentImageUrl.Captured(uploader.capturedImagePath),
            vehicleCardBackImageError = null
        )
        2 -> state.copy(
            insuranceCardImagePath = DocumentImageUrl.Captured(uploader.capturedImagePath),
            insuranceCardImageError = null
        )
        else -> state.copy(
            licenceImagePath = DocumentImageUrl.Captured(uploader.capturedImagePath),
            licenceImageError = null
        )
    }
}

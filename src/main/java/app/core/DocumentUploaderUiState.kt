/*
 * Holds the view state of the document uploader screen. For each of four documents it keeps an
 * image path, an error message, a loading flag and an uploaded flag. It also keeps screen-wide
 * flags for the toast, submit, fullscreen loading and general error.
 */
package app.core

import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts

/**
 * All fields have defaults: empty image paths, null errors and errorStatus, false flags and
 * default texts, so the no-argument constructor gives an idle screen.
 */
data class DocumentUploaderUiState(
    val vehicleCardFrontImagePath: DocumentImageUrl = DocumentImageUrl.Empty,
    val vehicleCardBackImagePath: DocumentImageUrl = DocumentImageUrl.Empty,
    val licenceImagePath: DocumentImageUrl = DocumentImageUrl.Empty,
    val insuranceCardImagePath: DocumentImageUrl = DocumentImageUrl.Empty,
    val vehicleCardFrontImageError: String? = null,
    val vehicleCardBackImageError: String? = null,
    val licenceImageError: String? = null,
    val insuranceCardImageError: String? = null,
    val vehicleCardFrontImageLoading: Boolean = false,
    val vehicleCardBackImageLoading: Boolean = false,
    val licenceImageLoading: Boolean = false,
    val insuranceCardImageLoading: Boolean = false,
    val vehicleCardFrontImageUploadedSuccessfully: Boolean = false,
    val vehicleCardBackImageUploadedSuccessfully: Boolean = false,
    val licenceImageUploadedSuccessfully: Boolean = false,
    val insuranceCardImageUploadedSuccessfully: Boolean = false,
    val showUploadedSuccessfullyToast: Boolean = false,
    val showSubmitSuccessfully: Boolean = false,
    val showSubmitLoading: Boolean = false,
    val showFullscreenLoading: Boolean = false,
    val errorStatus: Int? = null,
    val showGeneralError: Boolean = false,
    val texts: DocumentUploaderTexts = DocumentUploaderTexts()
) {

}

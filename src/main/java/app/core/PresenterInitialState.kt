package app.core

import cab.snapp.driver.profile.units.documentinfo.dehkhoda.EditDocumentInfoTexts

/** The document-info page: whether a documents change request is pending, and its texts. */
data class PresenterInitialState(
    val isDocumentStatusPending: Boolean = false,
    val texts: EditDocumentInfoTexts = EditDocumentInfoTexts(),
) {
    fun documentStatusPending() = copy(isDocumentStatusPending = true)

    fun documentStatusResolved() = copy(isDocumentStatusPending = false)

    fun updateState(texts: EditDocumentInfoTexts) = copy(texts = texts)
}

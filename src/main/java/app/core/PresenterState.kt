package app.core

/** What the document-info page reports. */
sealed class PresenterState {
    object BackClicked : PresenterState()
    object CompleteDocumentClicked : PresenterState()
}

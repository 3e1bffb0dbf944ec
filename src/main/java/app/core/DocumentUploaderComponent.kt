/*
 * Dagger component of the document uploader: its Factory binds the presenter, the starting UI
 * state and the parent's dependencies, and router() returns the unit's router.
 */
package app.core

import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2

/** The document uploader's component (see DaggerDocumentUploaderComponent). */
interface DocumentUploaderComponent : Component2<DocumentUploaderPresenter2, DocumentDataProvider> {
    fun router(): DocumentUploaderInteractor

    interface Factory {
        fun create(
            presenter: DocumentUploaderPresenter2,
            uiState: DocumentUploaderUiState,
            dependencies: DocumentUploaderDependencies,
        ): DocumentUploaderComponent
    }
}

/*
 * Each build() creates a fresh document-uploader component from a new presenter, a default
 * DocumentUploaderUiState and the parent's dependencies, and returns that component's router.
 */
package app.core

import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2

/** Builds the document uploader that the document-info page opens. */
class DocumentUploaderBuilder(parentDependency: DocumentUploaderDependencies) : CallBuilder<DocumentUploaderDependencies>(parentDependency) {
    override fun build(): DocumentUploaderInteractor =
        DaggerDocumentUploaderComponent.factory().create(DocumentUploaderPresenter2(), DocumentUploaderUiState(), parentDependency).router()
}

package app.core

/** Builds the document-info page of the profile edit. */
class EditDocumentInfoBuilder(parentDependency: EditDocumentInfoDependencies) : CallBuilder<EditDocumentInfoDependencies>(parentDependency) {
    override fun build(): DocumentUploadComponent =
        DaggerEditDocumentInfoComponent.factory().create(EditDocumentInfoInteractor(), PresenterInitialState(), parentDependency).router()
}

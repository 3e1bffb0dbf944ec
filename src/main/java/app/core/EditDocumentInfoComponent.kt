package app.core

/**
 * The document-info page's component (see DaggerEditDocumentInfoComponent): builds its router,
 * fills its interactor and hands the document uploader what it takes.
 */
interface EditDocumentInfoComponent : Component2<EditDocumentInfoInteractor, EditDocumentInfoDataProvider>, DocumentUploaderDependencies {
    fun router(): DocumentUploadComponent

    interface Factory {
        fun create(
            interactor: EditDocumentInfoInteractor,
            uiState: PresenterInitialState,
            dependencies: EditDocumentInfoDependencies,
        ): EditDocumentInfoComponent
    }
}

package app.core

import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2

/** Router of the document uploader: it opens the camera for the photos and has no children. */
class DocumentUploaderInteractor(
    component: DocumentUploaderComponent,
    interactor: DocumentUploaderPresenter2,
    composableHolders: ComposableHolders,
) : ComposeRouter<DocumentUploaderInteractor, DocumentUploaderPresenter2>(component, interactor, composableHolders)

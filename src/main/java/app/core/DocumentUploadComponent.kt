/*
 * Attaches and detaches a single document uploader child, remembering its tag so each call works
 * only when the child's attached state needs to change.
 */
package app.core

class DocumentUploadComponent(
    component: Component2<in EditDocumentInfoInteractor, *>,
    interactor: EditDocumentInfoInteractor,
    private val documentUploaderBuilder: ComponentWrapper,
    composableHolders: ComposableHolders
) : ComposeRouter<DocumentUploadComponent, EditDocumentInfoInteractor>(component, interactor, composableHolders) {

    fun attachDocumentUploader(isRestored: Boolean = true) {
        // The stored tag guards against attaching a second uploader.
        if (!isChildAttached(documentTag)) {
            val documentComponent = documentUploaderBuilder.build().also {
                attachChild(it, "EditDocumentUploader")
                documentTag = it.tag
            }
            onChildAttached(documentComponent)
        }
    }

    fun detachDocumentUploader() {
        if (isChildAttached(documentTag)) {
            documentTag?.let { detachChild(it) }
        }
        // Cleared even when nothing was attached, so the next attach starts fresh.
        documentTag = null
    }


    private var documentTag: String? = null
}

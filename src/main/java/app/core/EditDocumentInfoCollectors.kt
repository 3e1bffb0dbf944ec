@file:JvmName("EditDocumentInfoCollectors")

package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions
import kotlinx.coroutines.flow.FlowCollector

/** Shows whether the driver's documents change request is pending. */
class EditDocumentInfoStatusCollector(private val interactor: EditDocumentInfoInteractor) : FlowCollector<EditDocumentInfoEntity?> {
    override suspend fun emit(value: EditDocumentInfoEntity?) {
        interactor.onSetCompleteDocumentStatus(value?.status ?: EditProfileInfoStatusEnum.NOTING)
    }
}

/** The uploader is closed when the driver leaves it; the request's status is read again. */
class DocumentUploaderActionsCollector(private val interactor: EditDocumentInfoInteractor) : FlowCollector<DocumentUploaderActions> {
    override suspend fun emit(value: DocumentUploaderActions) {
        interactor.router.detachDocumentUploader()
        interactor.dataProvider.editDocumentInfoStatus.collect(EditDocumentInfoStatusCollector(interactor))
    }
}

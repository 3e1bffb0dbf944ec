/*
 * Reacts to edit document info updates by attaching the document uploader through the interactor's
 * router whenever a status is present and not pending.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import kotlinx.coroutines.flow.FlowCollector

class EditDocumentInfoCollector(private val interactor: EditDocumentInfoInteractor) : FlowCollector<EditDocumentInfoEntity?>{

    override suspend fun emit(value: EditDocumentInfoEntity?) {
        // Null entities or null statuses are ignored.
        value?.status?.let {
            // Show the uploader again once the edit request is no longer pending
            if (it != EditProfileInfoStatusEnum.PENDING) {
                interactor.router.attachDocumentUploader()
            }
        }
    }
}

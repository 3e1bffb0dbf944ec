package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

/** Data of the document-info page: the driver's last documents change request. */
class EditDocumentInfoDataProvider : DataSourceHolder() {
    lateinit var profileRepository: ProfileRepository

    /** The request as it is now (none before it was fetched), once per collection. */
    val editDocumentInfoStatus: Flow<EditDocumentInfoEntity?>
        get() = profileRepository.getEditDocumentInfo().take(1)
}

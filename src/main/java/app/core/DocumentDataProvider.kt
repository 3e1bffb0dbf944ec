package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** Data of the document uploader: the driver's documents change request and its photos. */
class DocumentDataProvider : DataSourceHolder() {
    lateinit var profileRepository: ProfileRepository

    val editDocumentInfo: Flow<EditDocumentInfoEntity>
        get() = profileRepository.getEditDocumentInfo().filterNotNull()

    suspend fun fetchEditDocumentInfo(): EditDocumentInfoEntity = profileRepository.fetchEditDocumentInfo()

    /** Uploads the photo [file] as the document [keyName] (card_front, card_back, driving_licence, insurance_card). */
    suspend fun uploadImage(keyName: String, file: File): BaseResponse = profileRepository.uploadDocumentImage(keyName, file)

    /** Sends the uploaded photos for review. */
    suspend fun submitDocuments() = profileRepository.updateDocumentInfo()
}

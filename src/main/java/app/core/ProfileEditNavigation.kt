package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Data of the profile-edit unit: the profile shown in its header, and the vehicle and documents
 * change requests fetched before their editors open.
 */
class ProfileEditNavigation : DataSourceHolder() {
    lateinit var profileRepository: ProfileRepository

    val profile: Flow<ProfileEntity>
        get() = profileRepository.profile.asFlow()

    suspend fun fetchDriverProfile(): ProfileEntity = profileRepository.fetchDriverProfile()

    suspend fun fetchEditVehicleInfo(): EditVehicleInfoEntity = profileRepository.fetchEditVehicleInfo()

    suspend fun fetchEditDocumentInfo(): EditDocumentInfoEntity = profileRepository.fetchEditDocumentInfo()
}

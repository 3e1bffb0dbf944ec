package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Data of the profile unit and of the personal-info and phone-number units it opens: the driver's
 * profile (fetched and followed) and the phone number change.
 */
open class ProfileDataProvider : DataSourceHolder() {
    lateinit var profileRepository: ProfileRepository

    val profile: Flow<ProfileEntity>
        get() = profileRepository.profile.asFlow()

    val phoneNumber: String?
        get() = profileRepository.getDriverCellPhone()

    suspend fun fetchDriverProfile(): ProfileEntity = profileRepository.fetchDriverProfile()

    fun isProfileApproved(): Boolean = profileRepository.profileEntity?.profile?.isProfileApproved == true

    /** Asks for a code sent to the new [phoneNumber]. */
    suspend fun updatePhoneNumber(phoneNumber: String) {
        profileRepository.sendVerificationCode(phoneNumber)
    }

    /** Confirms the new phone number with the [code] sent to it. */
    suspend fun sendVerificationCode(code: String) {
        profileRepository.updatePhoneNumber(code)
    }
}

package app.core

import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The personal-info page's component (see EditPersonalInfoComponent): builds its router, fills its
 * unit and hands the phone number editor what it takes.
 */
interface ProfileComponentApi : Component2<EditPersonalInfoUnit, ProfileDataProvider> {
    fun router(): EditPersonalInfoRouter

    fun profileRepository(): ProfileRepository

    fun dehkhoda(): DehkhodaProvider

    /** The phone number editor's actions, which the personal-info page follows. */
    fun editPersonalInfoActions(): MutableSharedFlow<EditPhoneNumberActions>

    interface Creator {
        fun create(editPersonalInfoUnit: EditPersonalInfoUnit, editPhoneNumberState: EditPhoneNumberState, api: ProfileComponent3): ProfileComponentApi
    }
}

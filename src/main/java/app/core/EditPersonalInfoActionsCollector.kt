package app.core

import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** Follows the phone number editor: it is detached when the driver goes back or the change is done. */
suspend fun MutableSharedFlow<EditPhoneNumberActions>.collectEditPersonalInfo(unit: EditPersonalInfoUnit) {
    collect { action ->
        when (action) {
            EditPhoneNumberActions.NAVIGATE_BACK,
            EditPhoneNumberActions.CHANGE_NUMBER_COMPLETE -> unit.router.detachEditPhoneNumber()
        }
    }
}

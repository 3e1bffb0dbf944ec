/*
 * Handles back press in the phone-number edit flow: from the code-entry screen it returns to
 * phone-number entry, otherwise it emits a navigate-back action through the interactor.
 */
package app.core

import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions
import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

internal class EditPhoneNumberBackPressAction(private val interactor: EditPhoneNumberInteractor) {
    suspend fun onBackPress() {
        when (interactor.currentState) {
            ScreenState.ENTER_CODE -> interactor.changeScreenState(ScreenState.ENTER_PHONE_NUMBER)
            else -> interactor.editPhoneNumberActions.emit(EditPhoneNumberActions.NAVIGATE_BACK)
        }
    }
}

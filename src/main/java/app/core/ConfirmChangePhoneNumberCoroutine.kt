/*
 * Sends a verification code to the number given at construction. canChangePhoneNumber stays false
 * while the request runs, then it is restored and CHANGE_NUMBER_COMPLETE is emitted.
 */
package app.core

import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions
import kotlinx.coroutines.CoroutineScope

class ConfirmChangePhoneNumberCoroutine(
    private val interactor: EditPhoneNumberUnit,
    private val phoneNumber: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        with(interactor) {
            state.update { it.copy(canChangePhoneNumber = false) }
            // If this call throws, the flag stays false and no completion action is emitted.
            dataProvider.sendVerificationCode(phoneNumber)
            state.update { it.copy(canChangePhoneNumber = true) }
            editPhoneNumberActions.emit(EditPhoneNumberActions.CHANGE_NUMBER_COMPLETE)
            Unit
        }
}

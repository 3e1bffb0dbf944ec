/*
 * Sends NAVIGATION_BACK through the given interactor's personalInfoActions; emit is a suspend
 * call, so callers need a coroutine.
 */
package app.core

import cab.snapp.driver.auth.units.personalinfo.PersonalInfoInteractor
import cab.snapp.driver.auth.units.personalinfo.api.PersonalInfoActions

class PersonalInfoNavigationEmitter(private val interactor: PersonalInfoInteractor) {
    suspend fun emitNavigationBack() {
        interactor.personalInfoActions.emit(PersonalInfoActions.NAVIGATION_BACK)
    }
}

package app.core

import cab.snapp.driver.auth.units.personalinfo.api.PersonalInfoActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the personal-info step takes from the signup. */
interface PersonalInfoDependencies {
    fun signupRepository(): SignupRepository
    fun personalInfoActions(): MutableSharedFlow<PersonalInfoActions>
}

package app.core

import cab.snapp.driver.auth.units.confirm.api.SignupConfirmActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the confirm step takes from the signup. */
interface FeatureRouterDependencies {
    fun signupRepository(): SignupRepository
    fun confirmActions(): MutableSharedFlow<SignupConfirmActions>
}

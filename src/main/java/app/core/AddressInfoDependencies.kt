package app.core

import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the address step takes from the signup. */
interface AddressInfoDependencies {
    fun signupRepository(): SignupRepository
    fun addressInfoActions(): MutableSharedFlow<AddressInfoActions>
}

/*
 * Shows loading, fires a confirmation signal, and hides loading after a fixed wait.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun SignupConfirmInteractor.handleSubmitClick() {
	state.update(ShowLoading())
	// Emitting in its own coroutine keeps a suspending emit from pushing back the timed hide
	// below.
	presenterScope.launch {
		(this@handleSubmitClick.dataProvider as SignupDataProvider).signupRepository.signupSignals.emit(
				"signup_information_confirmed_added")
	}
	delay(2000)
	state.update(HideLoading())
}

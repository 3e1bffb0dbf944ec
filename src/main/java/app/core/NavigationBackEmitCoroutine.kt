/*
 * Suspends while emitting NAVIGATION_BACK through the interactor's confirmActions.
 */
package app.core

import cab.snapp.driver.auth.units.confirm.api.SignupConfirmActions

suspend fun SignupConfirmInteractor.navigationBackEmit() {
  this.confirmActions.emit(SignupConfirmActions.NAVIGATION_BACK)
}

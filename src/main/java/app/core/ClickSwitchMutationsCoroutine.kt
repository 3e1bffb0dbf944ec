/*
 * Sends the SHOULD_ONLINE action into this interactor's ride feedback action flow.
 */
package app.core

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions

suspend fun PostRideFeedbackInteractor.clickSwitchMutationsCoroutine() {
    rideFeedbackActions.emit(PostRideFeedbackActions.SHOULD_ONLINE)
}

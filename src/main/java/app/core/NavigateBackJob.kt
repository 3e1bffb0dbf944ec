/*
 * Sends a navigate-back action into the chat pop-up controller's shared chat action flow.
 */
package app.core

import cab.snapp.driver.ride.units.chat.di.RideChatActions

private suspend fun ChatPopUpController.navigateBack() {
    rideChatActions.emit(RideChatActions.NAVIGATE_BACK)
}

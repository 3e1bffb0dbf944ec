/*
 * Turns a back press into a NAVIGATE_BACK action emitted on the interactor's messages flow.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions

class MessagesBackButtonHandler(
    private val interactor: MessagesInteractor,
) {
    suspend fun onBackButtonClicks() {
        interactor.messagesActions.emit(MenuUnitsActions.NAVIGATE_BACK)
    }
}

/*
 * Holds a message's detail state and the reducers that change it. Each reducer returns a copy with
 * one part changed: dismissal, texts, or the message shown.
 */
package app.core

import cab.snapp.driver.messages.units.messageDetail.messageDetailTextResource.MessageDetailTextResource
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem

/** What a message's detail shows: the message, or its error once showing it failed; with the texts. */
data class MessageDetailState(
    val message: NotificationCenterItem? = null,
    val isDismissed: Boolean = false,
    val textResource: MessageDetailTextResource = MessageDetailTextResource(),
) {
    /** Showing the message failed. */
    object Dismiss : (MessageDetailState) -> MessageDetailState {
        override fun invoke(state: MessageDetailState) = state.copy(isDismissed = true)
    }

    /**
     * Replaces only the texts, keeping the message and dismissal as they are.
     */
    class ChangeTextResource(private val texts: MessageDetailTextResource) : (MessageDetailState) -> MessageDetailState {
        override fun invoke(state: MessageDetailState) = state.copy(textResource = texts)
    }

    /**
     * Showing a message clears isDismissed.
     */
    class ShowMessageDetail(private val item: NotificationCenterItem) : (MessageDetailState) -> MessageDetailState {
        /**
         * Without that reset, a message arriving after a failure would stay hidden behind the
         * error text.
         */
        override fun invoke(state: MessageDetailState) = state.copy(message = item, isDismissed = false)
    }
}

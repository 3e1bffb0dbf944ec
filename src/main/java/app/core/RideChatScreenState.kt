/*
 * Immutable snapshot of what the ride chat screen shows; every field has a default, so a
 * no-argument call gives a non-loading state with the send button and predefined messages shown
 * and no message list.
 */
package app.core

import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts
import cab.snapp.snapp_core_messaging.model.Message

/**
 * As a data class, a changed state is made with copy, which keeps every field not passed.
 */
data class RideChatScreenState(
    val isLoading: Boolean = false,
    val showRetryMessage: Boolean = false,
    val showDisConnectionErrorDialog: Boolean = false,
    val passengerName: String? = null,
    val messages: List<Message>? = null,
    val predefinedMessage: List<String>? = null,
    val showSendMsgBtn: Boolean = true,
    val showPredefinedMessages: Boolean = true,
    val hideSendMsgBtn: Boolean = false,
    val type: Int = 2,
    val currentUser: ChatUser? = null,
    val showDisableCallMessage: Boolean = false,
    val texts: RideChatScreenTexts = RideChatScreenTexts(),
    val titleInputLayout: String = "",
)

/*
 * Immutable snapshot of the chat popup screen: loading and disconnection-dialog flags, passenger
 * name, messages, the selected predefined message and its position, send-button flags and
 * localized texts, defaulting to an empty, idle popup.
 */
package app.core

import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts

data class ChatPopUpUiState(

    val isLoading: Boolean = false,
    val showDisConnectionErrorDialog: Boolean = false,
    val passengerName: String? = null,
    val messages: List<String>? = null,
    val lastMessage: String? = null,

    val messageSelection: String? = null,
    val enableSendMsgBtn: Boolean = false,
    val showPredefinedMessages: Boolean = false,
    val showSendMsgBtn: Boolean = false,
    val positionMessageItemSelection: Int? = null,

    val texts: ChatPopupTexts = ChatPopupTexts(),

    )

package app.core

typealias ChatPopUpState = ChatPopUpUiState

/** Selects the predefined text at [position] for sending. */
fun ChatPopUpUiState.listPredefineMessageClick(position: Int, message: String) =
    copy(positionMessageItemSelection = position, messageSelection = message, enableSendMsgBtn = true)

/** The pop-up after its text went out: nothing selected, the sheet closing. */
fun ChatPopUpUiState.dismissView() =
    copy(positionMessageItemSelection = null, messageSelection = null, enableSendMsgBtn = false, showPredefinedMessages = false)

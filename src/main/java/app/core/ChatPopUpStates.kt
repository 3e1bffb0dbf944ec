package app.core

typealias ChatPopUpState = ChatPopUpUiState

/** A predefined text with its place in the list. */
typealias IndexedMessage<A, B> = Pair<A, B>

/** Selects the predefined text at [position] for sending. */
fun ChatPopUpUiState.listPredefineMessageClick(position: Int, message: String) =
    copy(positionMessageItemSelection = position, messageSelection = message, enableSendMsgBtn = true)

/** The pop-up after its text went out: nothing selected, the sheet closing. */
fun ChatPopUpUiState.dismissView() =
    copy(positionMessageItemSelection = null, messageSelection = null, enableSendMsgBtn = false, showPredefinedMessages = false)

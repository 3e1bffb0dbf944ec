package app.core

/** Puts a chat side into the chat screen's state: [kind] 1 the driver, 0 the passenger (by name). */
class ChatUserInfoUpdate(private val user: ChatUser?, private val kind: Int) : (RideChatScreenState) -> RideChatScreenState {
    override fun invoke(state: RideChatScreenState): RideChatScreenState =
        if (kind == 1) state.copy(currentUser = user) else state.copy(passengerName = user?.name)
}

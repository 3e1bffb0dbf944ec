package app.core

/** What the ride chat unit is asked to show: the quick-reply pop-up or the full chat screen. */
enum class ChatAttachEvent {
    AttachPopUp,
    AttachScreen;

    companion object {
        /** Opening the chat from the pop-up: the full screen. */
        val Open = AttachScreen
    }
}

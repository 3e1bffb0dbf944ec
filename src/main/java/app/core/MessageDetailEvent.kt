package app.core

/** What a message's detail screen tells its presenter. */
sealed class MessageDetailEvent {
    object NavigateBack : MessageDetailEvent()
    data class ImageClicked(val imageUrl: String) : MessageDetailEvent()
}

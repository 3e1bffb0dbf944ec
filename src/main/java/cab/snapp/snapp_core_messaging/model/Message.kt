/*
 * One chat message; the repository replaces a stored message sharing its id.
 */
package cab.snapp.snapp_core_messaging.model

data class Message(
    val id: String,
    val chatId: String,
    val sender: User,
    val messageContent: AbstractContent,
    val createdAt: Long = 0L,
)

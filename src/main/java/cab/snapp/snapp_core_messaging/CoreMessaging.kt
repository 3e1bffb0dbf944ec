package cab.snapp.snapp_core_messaging

/** The messaging core the chat client runs on: its message store. */
class CoreMessaging(val messageRepository: MessageRepository)

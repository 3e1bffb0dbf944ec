package app.core

/** The texts of one provider by key; empty (null) until the first load. */
class MessageStore {

    @Volatile
    private var messages: Map<String, String>? = null

    fun storeAll(messages: Map<String, String>) {
        this.messages = messages.toMap()
    }

    fun getAll(): Map<String, String>? = messages
}

// Part of the replacement of the app's backend for local runs and tests: the ride chat (the chat
// host's chat/v1 paths). It keeps each ride's messages, oldest first, takes the driver's texts and
// serves the predefined texts (data/predefined_texts.json). The passenger's side is
// passengerWrites: the message is kept and the driver's app is told with a "passenger_message"
// event {"ride_id", "message_id"} (kept for the location polling until acknowledged, as ride events
// are), after which it fetches the ride's latest message.
package backend

import java.util.UUID
import java.util.WeakHashMap

/** A chat message; [sender] is "driver" or "passenger", [createdAt] epoch millis. */
class ChatMessage(val id: String, val sender: String, val text: String, val createdAt: Long)

private val chatStore = WeakHashMap<Backend, MutableMap<String, MutableList<ChatMessage>>>()

/** The messages of ride [rideId], oldest first; tests may read them. */
fun Backend.chat(rideId: String): MutableList<ChatMessage> =
    synchronized(this) { chatStore.getOrPut(this) { mutableMapOf() }.getOrPut(rideId) { mutableListOf() } }

private fun Backend.write(rideId: String, sender: String, text: String): ChatMessage =
    ChatMessage(UUID.randomUUID().toString(), sender, text, System.currentTimeMillis()).also { chat(rideId) += it }

/** The passenger of ride [rideId] writes [text] to [driver]. */
fun Backend.passengerWrites(driver: Driver, rideId: String, text: String): ChatMessage {
    val message = synchronized(this) { write(rideId, "passenger", text) }
    rideEvent(driver, "passenger_message", mapOf("ride_id" to rideId, "message_id" to message.id))
    return message
}

internal fun Backend.chatApi() {
    route("GET", "chat/v1/rides/{rideId}/messages", Auth.OPTIONAL) { call ->
        mapOf("messages" to chat(call.params.getValue("rideId")))
    }
    route("GET", "chat/v1/rides/{rideId}/messages/latest", Auth.OPTIONAL) { call ->
        mapOf("message" to chat(call.params.getValue("rideId")).lastOrNull())
    }
    route("POST", "chat/v1/rides/{rideId}/messages", Auth.OPTIONAL) { call ->
        val text = call.str("text")?.takeIf { it.isNotBlank() } ?: throw Fail(400, message = "text is required")
        mapOf("message" to write(call.params.getValue("rideId"), "driver", text))
    }
    route("GET", "chat/v1/predefined-texts", Auth.OPTIONAL) {
        mapOf("texts" to read("predefined_texts.json"))
    }
}

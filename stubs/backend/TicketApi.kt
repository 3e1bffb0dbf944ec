// Part of the replacement of the app's backend for local runs and tests: the drivers' support
// tickets, each a JSON object ("seen": 0 or 1, "status": 0 open or 1 answered, ...). The count
// answers how many of the driver's tickets match every field the query names.
// A ticket is sent about a subcategory (and the ride or transaction it names) with the driver's
// text, which must not be blank; the same ride and subcategory can't be asked about twice, and the
// same subcategory is not taken again within data/support.json's repeat_ttl_minutes. A ticket is
// open ("active": 1) with its text as its first message until the support closes it; an agent's
// answer ([answerTicket]) makes it answered and unseen, reading it in the app makes it seen, and
// the driver may rate the answer.
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

private val ticketStore = WeakHashMap<Backend, MutableMap<Driver, MutableList<JsonObject>>>()

/** The support tickets of [driver]; tests may add to them. */
fun Backend.tickets(driver: Driver): MutableList<JsonObject> =
    ticketStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { mutableListOf() }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

private fun message(text: String) = JsonObject().apply {
    addProperty("text", text)
    addProperty("created_at", now())
}

private fun ticket(driver: Driver, tickets: List<JsonObject>, id: Int): JsonObject =
    tickets.firstOrNull { it.get("id").asInt == id } ?: throw Fail(404, message = "no ticket $id of driver ${driver.id}")

/** An agent answers [driver]'s ticket [id] with [text]: it is answered and not yet seen. */
fun Backend.answerTicket(driver: Driver, id: Int, text: String) = synchronized(this) {
    ticket(driver, tickets(driver), id).apply {
        getAsJsonArray("messages").add(message(text))
        addProperty("status", 1)
        addProperty("seen", 0)
        addProperty("updated_at", now())
    }
}

/** The support closes [driver]'s ticket [id]. */
fun Backend.closeTicket(driver: Driver, id: Int) = synchronized(this) {
    ticket(driver, tickets(driver), id).apply {
        addProperty("active", 0)
        addProperty("updated_at", now())
    }
}

internal fun Backend.ticketApi() {
    supportApi()
    route("POST", "support/v1/ticket", Auth.REQUIRED) { call ->
        val subcategoryId = call.body.get("subcategory_id")?.asInt ?: throw Fail(422, message = "subcategory_id is required")
        val text = call.str("description")?.trim().orEmpty()
        if (text.isEmpty()) throw Fail(422, message = "description is required")
        val subcategory = supportSubcategories().firstOrNull { it.get("id").asInt == subcategoryId }
            ?: throw Fail(404, message = "no subcategory $subcategoryId")
        val relationValue = call.str("relation_value")
        val tickets = tickets(call.me)
        val ttlMinutes = read("support.json").asJsonObject.get("repeat_ttl_minutes").asLong
        val sameSubcategory = tickets.filter { it.get("subcategory_id").asInt == subcategoryId }
        val lastSent = sameSubcategory.maxOfOrNull { it.get("sent_at").asLong }
        val waitMinutes = lastSent?.let { ttlMinutes - (System.currentTimeMillis() - it) / 60_000 } ?: 0
        when {
            relationValue != null && sameSubcategory.any { it.get("relation_value")?.takeIf { v -> v.isJsonPrimitive }?.asString == relationValue } ->
                mapOf("status" to 200, "data" to mapOf("err" to 2, "err_msg" to "already asked about this", "time" to 0))
            waitMinutes > 0 ->
                mapOf("status" to 200, "data" to mapOf("err" to 1, "err_msg" to "sent a short while ago", "time" to waitMinutes))
            else -> {
                val id = call.me.id * 1000 + tickets.size + 1
                tickets += JsonObject().apply {
                    addProperty("id", id)
                    addProperty("title", subcategory.get("title").asString)
                    addProperty("text", text)
                    addProperty("subcategory_id", subcategoryId)
                    call.body.get("relation")?.takeIf { it.isJsonPrimitive }?.let { addProperty("relation", it.asInt) }
                    addProperty("relation_value", relationValue)
                    addProperty("status", 0)
                    addProperty("seen", 1)
                    addProperty("active", 1)
                    addProperty("feedback", 0)
                    add("messages", com.google.gson.JsonArray())
                    addProperty("created_at", now())
                    addProperty("updated_at", now())
                    addProperty("sent_at", System.currentTimeMillis())
                }
                mapOf("status" to 200, "data" to mapOf("err" to 0, "time" to 0, "ticket_id" to id))
            }
        }
    }
    // The driver's tickets that match every field the query names (e.g. "active": 1 the open ones).
    route("GET", "support/v1/ticket", Auth.REQUIRED) { call ->
        val found = tickets(call.me).filter { ticket ->
            call.query.all { (key, value) -> ticket.get(key)?.takeIf { it.isJsonPrimitive }?.asString == value }
        }.asReversed().map { ticket -> ticket.deepCopy().apply { remove("messages"); remove("sent_at") } }
        mapOf("status" to 200, "data" to mapOf("tickets" to found, "count" to found.size))
    }
    // One ticket with its messages: the driver's text first, then the answers.
    route("GET", "support/v1/ticket/detail/{ticketId}", Auth.REQUIRED) { call ->
        val ticket = ticket(call.me, tickets(call.me), call.params.getValue("ticketId").toIntOrNull() ?: -1)
        val detail = JsonObject().apply {
            listOf("id", "status", "seen", "text", "relation", "created_at", "updated_at", "feedback").forEach { key ->
                ticket.get(key)?.let { add(key, it) }
            }
            addProperty("has_note", ticket.getAsJsonArray("messages").size() > 0)
            add("all_messages", ticket.getAsJsonArray("messages"))
        }
        mapOf("status" to 200, "data" to mapOf("ticket" to detail))
    }
    route("POST", "support/v1/ticket/{ticketId}/feedback", Auth.REQUIRED) { call ->
        val ticket = ticket(call.me, tickets(call.me), call.params.getValue("ticketId").toIntOrNull() ?: -1)
        val rating = call.body.get("rating")?.asInt ?: throw Fail(422, message = "rating is required")
        if (ticket.getAsJsonArray("messages").size() == 0) throw Fail(422, message = "the ticket has no answer to rate")
        ticket.addProperty("feedback", rating)
        mapOf("status" to 200, "data" to mapOf("err" to 0))
    }
    route("PATCH", "support/v1/ticket/seen/{ticketId}", Auth.REQUIRED) { call ->
        val ticket = ticket(call.me, tickets(call.me), call.params.getValue("ticketId").toIntOrNull() ?: -1)
        ticket.addProperty("seen", 1)
        mapOf("status" to 200, "data" to mapOf("err" to 0))
    }
    route("GET", "support/v1/ticket/count", Auth.REQUIRED) { call ->
        val count = tickets(call.me).count { ticket ->
            call.query.all { (key, value) -> ticket.get(key)?.takeIf { it.isJsonPrimitive }?.asString == value }
        }
        mapOf("status" to 200, "data" to mapOf("count" to count))
    }
}

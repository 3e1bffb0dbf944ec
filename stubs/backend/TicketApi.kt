// Part of the replacement of the app's backend for local runs and tests: the drivers' support
// tickets, each a JSON object ("seen": 0 or 1, "status": 0 open or 1 answered, ...). The count
// answers how many of the driver's tickets match every field the query names.
package backend

import com.google.gson.JsonObject
import java.util.WeakHashMap

private val ticketStore = WeakHashMap<Backend, MutableMap<Driver, MutableList<JsonObject>>>()

/** The support tickets of [driver]; tests may add to them. */
fun Backend.tickets(driver: Driver): MutableList<JsonObject> =
    ticketStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { mutableListOf() }

internal fun Backend.ticketApi() {
    route("GET", "support/v1/ticket/count", Auth.REQUIRED) { call ->
        val count = tickets(call.me).count { ticket ->
            call.query.all { (key, value) -> ticket.get(key)?.takeIf { it.isJsonPrimitive }?.asString == value }
        }
        mapOf("status" to 200, "data" to mapOf("count" to count))
    }
}

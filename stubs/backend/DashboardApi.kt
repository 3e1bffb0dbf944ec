// Part of the replacement of the app's backend for local runs and tests: what the dashboard asks.
// Each driver has an availability status (1 available, 2 unavailable, 3 waiting), traffic
// licences (0 none, 1 traffic plan with pollution control, 2 pollution control only), eco
// (regular) offers on or off, the threshold of credit (FinancialApi.kt keeps the ledger) below which offers stop, messages (read or
// not), and the terms and change logs they have seen. The boot config carries what the dashboard
// starts from: the status, the credit, the last unread message and what is still to be seen.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap

/** One message of a driver's notification center. */
class Message(
    val title: String,
    var read: Boolean = false,
    val body: String = "",
    val imageUrl: String? = null,
    val important: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
)

/** What the dashboard shows of a driver and changes on the server. */
class DashboardState {
    var status = 2
    var trafficLicenseState = 0
    var regularOffers = true

    /** Below this credit the driver gets no offers (a negative amount: the debt allowed). */
    var banningThreshold = -50_000.0
    val messages = mutableListOf<Message>()
    var termsApproved = false
    var changeLogSeen = 0
    var xu = ""
}

private val dashboardStore = WeakHashMap<Backend, MutableMap<Driver, DashboardState>>()

/** The dashboard state of [driver]; tests may change it. */
fun Backend.dashboard(driver: Driver): DashboardState =
    dashboardStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { DashboardState() }

private fun ok(data: Any) = mapOf("status" to 200, "data" to data)

/** Puts [driver]'s dashboard state into their boot config. */
internal fun Backend.dashboardConfig(driver: Driver, config: JsonObject) {
    val state = dashboard(driver)
    config.addProperty("status", state.status)
    val (total, cashable, noneCashable) = credit(driver)
    config.add("credit", JsonObject().apply {
        addProperty("cashable_credit", cashable)
        addProperty("none_cashable_credit", noneCashable)
        addProperty("total_credit", total)
    })
    state.messages.lastOrNull { !it.read }?.let { message ->
        config.add("notification_preview", JsonObject().apply {
            addProperty("is_dismissed", false)
            add("notification", JsonObject().apply { addProperty("title", message.title) })
        })
    }
    if (state.termsApproved) config.getAsJsonObject("terms")?.addProperty("is_updated", false)
    config.getAsJsonObject("update")?.let { update ->
        val unseen = JsonArray()
        update.getAsJsonArray("change_logs")?.forEach { log ->
            if (log.asJsonObject.get("version").asInt > state.changeLogSeen) unseen.add(log)
        }
        update.add("change_logs", unseen)
    }
}

internal fun Backend.dashboardApi() {
    route("PATCH", "v2/driver/status/{status}", Auth.REQUIRED) { call ->
        val state = dashboard(call.me)
        val status = call.params.getValue("status").toIntOrNull()?.takeIf { it in 1..3 }
            ?: throw Fail(400, message = "unknown status")
        if (status == 1) {
            // A driver banned from offers, or in more debt than allowed, can't become available.
            call.me.activeBans().firstOrNull { it.type == 1 }?.let { throw Fail(403, 1120, it.reason) }
            if (credit(call.me).first < state.banningThreshold) throw Fail(403, 1120, "credit below the allowed debt")
        }
        state.status = status
        state.xu = UUID.randomUUID().toString()
        ok(mapOf("xu" to state.xu))
    }
    route("PATCH", "v2/driver/regular/{state}", Auth.REQUIRED) { call ->
        val regular = call.params.getValue("state").toIntOrNull()?.takeIf { it in 0..1 }
            ?: throw Fail(400, message = "unknown regular offer state")
        dashboard(call.me).regularOffers = regular == 1
        ok(mapOf("regular_offer_state" to regular))
    }
    route("PATCH", "v2/driver/license/{state}", Auth.REQUIRED) { call ->
        val license = call.params.getValue("state").toIntOrNull()?.takeIf { it in 0..2 }
            ?: throw Fail(400, message = "unknown traffic license state")
        dashboard(call.me).trafficLicenseState = license
        ok(mapOf("traffic_license_state" to license))
    }
    route("PATCH", "v2/driver/terms/approve", Auth.REQUIRED) { call ->
        dashboard(call.me).termsApproved = true
        ok(JsonObject())
    }
    route("PATCH", "v2/driver/update/{version}/seen", Auth.REQUIRED) { call ->
        val version = call.params.getValue("version").toIntOrNull() ?: throw Fail(400, message = "unknown version")
        val state = dashboard(call.me)
        state.changeLogSeen = maxOf(state.changeLogSeen, version)
        ok(JsonObject())
    }
    route("GET", "v2/driver/credit/threshold", Auth.REQUIRED) { call ->
        ok(mapOf("value" to dashboard(call.me).banningThreshold))
    }
    route("GET", "v2/driver/notifications/count", Auth.REQUIRED) { call ->
        ok(mapOf("count" to dashboard(call.me).messages.count { !it.read }))
    }
}

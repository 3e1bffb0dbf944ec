// Part of the replacement of the app's backend for local runs and tests: the driver's desired
// destination ("lat,lng"; a few a day: more are refused with status 1140 and the day's limit as the
// message) and their favourite places to pick it from (up to a limit: one more is refused with
// status 1141 and the limit as the message).
package backend

import java.time.LocalDate
import java.util.UUID
import java.util.WeakHashMap

/** A favourite place of a driver's. */
class FavoritePlace(val id: String, val name: String, val location: String)

/** A driver's desired destination and favourite places. */
class DesiredState {
    var desired: String? = null
    /** The days the driver set a desired destination on, one entry per time. */
    val setOn = mutableListOf<LocalDate>()
    val places = mutableListOf<FavoritePlace>()
}

/** How many desired destinations a driver may set a day, and how many places they may keep. */
var desiredPerDay = 2
var favoritePlacesLimit = 3

private val desiredStore = WeakHashMap<Backend, MutableMap<Driver, DesiredState>>()

/** The desired-destination state of [driver]; tests may change it. */
fun Backend.desired(driver: Driver): DesiredState =
    desiredStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { DesiredState() }

private fun ok(data: Any) = mapOf("status" to 200, "data" to data)

private fun location(text: String?): String {
    val parts = text?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
    if (parts == null || parts.size != 2 || parts[0] !in -90.0..90.0 || parts[1] !in -180.0..180.0) {
        throw Fail(400, message = "location must read \"lat,lng\"")
    }
    return "${parts[0]},${parts[1]}"
}

internal fun Backend.desiredDestinationApi() {
    route("GET", "v2/driver/desired", Auth.REQUIRED) { call -> ok(mapOf("desired" to desired(call.me).desired)) }
    route("POST", "v2/driver/desired", Auth.REQUIRED) { call ->
        val state = desired(call.me)
        val spot = location(call.str("location"))
        val today = LocalDate.now()
        if (state.setOn.count { it == today } >= desiredPerDay) throw Fail(403, 1140, desiredPerDay.toString())
        state.setOn += today
        state.desired = spot
        ok(mapOf("desired" to spot))
    }
    route("DELETE", "v2/driver/desired", Auth.REQUIRED) { call ->
        desired(call.me).desired = null
        ok(emptyMap<String, Any>())
    }
    route("GET", "v2/driver/desired/favorites", Auth.REQUIRED) { call ->
        ok(mapOf("list" to desired(call.me).places.map { mapOf("id" to it.id, "name" to it.name, "location" to it.location) }))
    }
    route("POST", "v2/driver/desired/favorites", Auth.REQUIRED) { call ->
        val state = desired(call.me)
        val name = call.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail(400, message = "name missing")
        val spot = location(call.str("location"))
        if (state.places.size >= favoritePlacesLimit) throw Fail(403, 1141, favoritePlacesLimit.toString())
        val place = FavoritePlace(UUID.randomUUID().toString(), name, spot)
        state.places += place
        ok(mapOf("id" to place.id))
    }
    route("DELETE", "v2/driver/desired/favorites/{id}", Auth.REQUIRED) { call ->
        val id = call.params.getValue("id")
        if (!desired(call.me).places.removeIf { it.id == id }) throw Fail(404, message = "no such place")
        ok(emptyMap<String, Any>())
    }
}

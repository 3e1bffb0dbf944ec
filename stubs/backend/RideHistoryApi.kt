// Part of the replacement of the app's backend for local runs and tests: the drivers' past rides,
// newest first, as the ride history pages them (RIDES_PER_PAGE a page, page 1 first; a page past the
// last is empty). Each ride is a JSON object in the app's field names (final_price, net_income,
// human_readable_id, updated_at, ...); the finance part books each ride's net income as credit.
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

const val RIDES_PER_PAGE = 10

private val rideStore = WeakHashMap<Backend, MutableMap<Driver, MutableList<JsonObject>>>()

/** The past rides of [driver], oldest first. */
fun Backend.rides(driver: Driver): MutableList<JsonObject> =
    rideStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { mutableListOf() }

/**
 * Records a finished ride of [driver] (a canceled one when [finalPrice] is 0): the driver earns
 * [finalPrice] less [commissionPercent]; the ride's net income is booked as credit.
 */
fun Backend.addRide(
    driver: Driver, finalPrice: Double, origin: String, destination: String,
    commissionPercent: Double = 15.0, at: Date = Date(), score: Float? = null,
): JsonObject {
    val netIncome = finalPrice * (100 - commissionPercent) / 100
    val ride = JsonObject().apply {
        addProperty("human_readable_id", "R-%d-%04d".format(Locale.ROOT, driver.id, rides(driver).size + 1))
        addProperty("final_price", finalPrice)
        addProperty("net_income", netIncome)
        addProperty("origin_formatted_address", origin)
        addProperty("destination_formatted_address", destination)
        addProperty("service_type", 1)
        addProperty("latest_ride_status", if (finalPrice == 0.0) 6 else 5)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at)
        addProperty("created_at", time)
        addProperty("updated_at", time)
        score?.let { add("rating", JsonObject().apply { addProperty("score", it) }) }
    }
    rides(driver) += ride
    if (finalPrice > 0) book(driver, netIncome, "ride", ride.get("human_readable_id").asString, at)
    return ride
}

internal fun Backend.rideHistoryApi() {
    route("GET", "v2/driver/ride/history", Auth.REQUIRED) { call ->
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val rides = rides(call.me).asReversed().drop((page - 1) * RIDES_PER_PAGE).take(RIDES_PER_PAGE)
        mapOf("status" to 200, "data" to mapOf("rides" to rides))
    }
}

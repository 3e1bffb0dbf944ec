// Part of the replacement of the app's backend for local runs and tests: the performance report,
// computed from the driver's past rides (RideHistoryApi.kt) between two dates (yyyy-MM-dd, both
// included): per day and per month, the number of finished rides and the income in whole amounts (as
// the app reads them: cash the passengers paid, the credit booked, nothing else, and the net income
// after commission).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

internal fun Backend.performanceApi() {
    route("GET", "v2/driver/performance", Auth.REQUIRED) { call ->
        val from = call.query["from_date"] ?: throw Fail(400, message = "from_date missing")
        val to = call.query["to_date"] ?: throw Fail(400, message = "to_date missing")
        val rides = rides(call.me).filter { ride ->
            val day = ride.get("updated_at").asString.take(10)
            day >= from && day <= to && ride.get("final_price").asDouble > 0
        }
        fun items(key: (JsonObject) -> String) = JsonArray().apply {
            rides.groupBy(key).toSortedMap().forEach { (date, group) ->
                add(JsonObject().apply {
                    addProperty("date", date)
                    addProperty("ride_count", group.size)
                    add("income", JsonObject().apply {
                        addProperty("cash", group.sumOf { it.get("final_price").asDouble }.roundToLong())
                        addProperty("credit", group.sumOf { it.get("net_income").asDouble }.roundToLong())
                        addProperty("other", 0)
                        addProperty("net", group.sumOf { it.get("net_income").asDouble }.roundToLong())
                    })
                })
            }
        }
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        mapOf(
            "status" to 200,
            "data" to mapOf(
                "performance_mileage" to false,
                "daily" to mapOf("days" to items { it.get("updated_at").asString.take(10) }, "updated_at" to now),
                "monthly" to mapOf("months" to items { it.get("updated_at").asString.take(7) }, "updated_at" to now),
            ),
        )
    }
}

// Part of the replacement of the app's backend for local runs and tests: the drivers' incentive
// plans. A plan runs from "start_at" to "end_at" (yyyy-MM-dd HH:mm:ss) and has steps, each asking
// for a number of finished rides and paying an amount; its progress is computed from the driver's
// rides (RideHistoryApi.kt) in the plan's window. Plans not yet ended are listed as the driver's
// incentives, ended ones as the history; the count is that of plans the driver has not seen yet.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

class IncentivePlan(val id: Int, val title: String, val startAt: String, val endAt: String, val steps: List<Pair<Int, Long>>) {
    var seen = false
}

private val planStore = WeakHashMap<Backend, MutableMap<Driver, MutableList<IncentivePlan>>>()

/** The incentive plans of [driver]; tests add to them. */
fun Backend.incentives(driver: Driver): MutableList<IncentivePlan> =
    planStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { mutableListOf() }

private fun Backend.planJson(driver: Driver, plan: IncentivePlan): JsonObject {
    val done = rides(driver).count { ride ->
        val at = ride.get("updated_at").asString
        ride.get("final_price").asDouble > 0 && at >= plan.startAt && at <= plan.endAt
    }
    val ended = plan.endAt < now()
    return JsonObject().apply {
        addProperty("id", plan.id)
        addProperty("title", plan.title)
        addProperty("start_at", plan.startAt)
        addProperty("end_at", plan.endAt)
        add("metrics", JsonArray().apply { add(JsonObject().apply { addProperty("type", "total_rides"); addProperty("value", done.toString()) }) })
        add("steps", JsonArray().apply {
            plan.steps.forEach { (rides, amount) ->
                add(JsonObject().apply {
                    add("criteria", JsonArray().apply { add(JsonObject().apply { addProperty("type", "total_rides"); addProperty("value", rides.toString()) }) })
                    add("actions", JsonArray().apply { add(JsonObject().apply { addProperty("type", "credit"); addProperty("value", amount.toString()) }) })
                    addProperty("status", if (done >= rides) 2 else if (ended) 3 else 1)
                })
            }
        })
    }
}

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

private fun Backend.page(call: Call, plans: List<IncentivePlan>): Any {
    val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val limit = call.query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 30
    val list = plans.drop((page - 1) * limit).take(limit).map { planJson(call.me, it) }
    val pages = (plans.size + limit - 1) / limit
    return mapOf(
        "status" to 200,
        "data" to mapOf(
            "incentives" to list,
            "meta" to mapOf("total" to plans.size, "pages" to pages, "limit" to limit, "page" to page,
                "prev" to if (page > 1) "${page - 1}" else "", "next" to if (page < pages) "${page + 1}" else ""),
        ),
    )
}

internal fun Backend.incentiveApi() {
    route("GET", "di/v1/driver/incentives", Auth.REQUIRED) { call ->
        page(call, incentives(call.me).filter { it.endAt >= now() }.sortedBy { it.startAt })
    }
    route("GET", "di/v1/driver/incentives/history", Auth.REQUIRED) { call ->
        page(call, incentives(call.me).filter { it.endAt < now() }.sortedByDescending { it.endAt })
    }
    route("GET", "di/v2/driver/incentives/count", Auth.REQUIRED) { call ->
        mapOf("status" to 200, "data" to mapOf("unseen_count" to incentives(call.me).count { !it.seen }))
    }
    route("PATCH", "di/v2/driver/incentives/seen", Auth.REQUIRED) { call ->
        incentives(call.me).forEach { it.seen = true }
        mapOf("status" to 200, "data" to JsonObject())
    }
}

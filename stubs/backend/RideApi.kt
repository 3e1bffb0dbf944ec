// Part of the replacement of the app's backend for local runs and tests: rides. A passenger's
// request (RideRequest) becomes a Ride; a test offers it to an online driver (dispatchOffer or
// offerRide), which publishes the "new_driver_ride" event the app reads (RealtimeApi.kt); the first
// driver to accept gets it. Each driver has a ride in progress and at most one next ride (an offer
// accepted during a ride, "is_chained"). The ride goes accepted (2) -> arrived (3) -> boarded (4)
// -> at the first destination (16) -> at the second (17) -> finished (5), or is cancelled by the
// passenger (6, "ride_cancelled" event) or the driver (7, with a reason). A state change the ride
// is not ready for answers status 1020 with the ride's status as the message (the app moves to it).
// Finishing books the ride in the driver's history and credit (RideHistoryApi.kt); the driver's
// feedback, the passenger's rating and the reasons are kept on the ride. The passenger may ask
// for another destination (changeDestinationByPassenger); the driver's accept takes the ride there
// at the new price (the "destination_changed" event tells the app), a reject keeps it. The locations the app
// posts are kept per driver; their answer carries the oldest event the app has not acknowledged
// yet, so events reach the app by polling too when MQTT does not. The drivers' own ratings (what
// passengers gave them) make the rating details (jajoo/v1/driver/rating/details).
package backend

import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A place of a ride: its coordinates and address text. */
class Place(val lat: Double, val lng: Double, val address: String) {
    fun json() = JsonObject().apply {
        addProperty("lat", lat)
        addProperty("lng", lng)
        addProperty("formatted_address", address)
    }
}

/**
 * What a passenger asks for: a ride of [serviceType] (the app's ServiceTypeEnum names) from
 * [origin] to [destination] and on to [secondDestination], at [price]; [roundTripPrice] > 0 makes
 * it a round trip, [waitingPrice] > 0 adds paid waiting. With [cashAdjust] the driver is asked for
 * the cash received before finishing. An offer lives [offerTtlSeconds]; it carries the driver's
 * refusal penalty [acceptancePenalty] (the app's AcceptanceConfig) when one holds.
 */
class RideRequest(
    val origin: Place = Place(33.3152, 44.3661, "Tahrir Square"),
    val destination: Place = Place(33.3128, 44.3615, "Baghdad Tower"),
    val secondDestination: Place? = null,
    val price: Int = 12_000,
    val passengerName: String = "Ali Hassan",
    val passengerPhone: String = "07701234567",
    val serviceType: String = "ECONOMY",
    val roundTripPrice: Int = 0,
    val waitingPrice: Int = 0,
    val waitingText: String? = null,
    val cashAdjust: Boolean = false,
    val offerTtlSeconds: Int = 30,
    val acceptancePenalty: Map<String, Any>? = null,
)

/** The ride statuses of the app (RideStatusEnum). */
object RideStatus {
    const val OFFERED = 1
    const val ACCEPTED = 2
    const val ARRIVED = 3
    const val BOARDED = 4
    const val FINISHED = 5
    const val CANCELLED_BY_PASSENGER = 6
    const val CANCELLED_BY_DRIVER = 7
    const val ARRIVED_FIRST_DESTINATION = 16
    const val ARRIVED_SECOND_DESTINATION = 17
}

/** A ride and what became of it. */
class Ride(val id: String, val request: RideRequest) {
    var status = RideStatus.OFFERED
    var driver: Driver? = null
    val offeredTo = mutableSetOf<Driver>()
    val createdAt = System.currentTimeMillis()

    /** The cash the driver said the passenger paid (finish), and the ride's income. */
    var paidCash: Double? = null

    /** The driver's answer to the post-ride question, their rating of the passenger and reasons. */
    var feedback: Int? = null
    var passengerRating: Int? = null
    var passengerRatingReasons: List<Int> = emptyList()

    /** The reason the driver gave for cancelling (reject-reason). */
    var cancelReason: Int? = null

    /** The fare review the driver asked for (reason codes), null for none. */
    var fareReview: List<Int>? = null

    /** Where the ride goes and its price: the request's until the driver accepts the passenger's change. */
    var destination = request.destination
    var price = request.price

    /** The passenger's new destination and price waiting for the driver's answer. */
    var destinationChange: Pair<Place, Int>? = null

    val active get() = status != RideStatus.OFFERED && status != RideStatus.FINISHED && !cancelled
    val cancelled get() = status == RideStatus.CANCELLED_BY_PASSENGER || status == RideStatus.CANCELLED_BY_DRIVER

    /** The ride as the app reads it (BaseRideEntity). */
    fun json() = JsonObject().apply {
        addProperty("ride_id", id)
        add("origin", request.origin.json())
        add("destination", destination.json())
        addProperty("passenger_phone", request.passengerPhone)
        addProperty("passenger_name", request.passengerName)
        addProperty("status", status)
        addProperty("service_type", request.serviceType)
        add("options", JsonObject().apply {
            addProperty("round_trip_price", request.roundTripPrice)
            request.secondDestination?.let { add("extra_destination", it.json()) }
            if (request.waitingPrice > 0) add("waiting", JsonObject().apply {
                addProperty("price", request.waitingPrice)
                addProperty("text", request.waitingText ?: "Waiting")
            })
        })
        addProperty("is_intercity", false)
        addProperty("is_desired", false)
        // The ride's chat is served by ChatApi.kt.
        addProperty("is_chat_enabled", true)
        addProperty("creation_time", createdAt)
    }

    /** What the passenger pays: the price with the round trip and waiting. */
    val amount get() = (price + request.roundTripPrice + request.waitingPrice).toDouble()

    fun receipt() = JsonObject().apply {
        addProperty("amount", amount)
        addProperty("credit_charge", 0.0)
        addProperty("should_pay_cash", amount)
        add("options", json().get("options"))
    }
}

/** A rating a passenger gave a driver: [stars] 1..5, the reasons and a comment. */
class DriverRating(val stars: Int, val positiveReasons: List<String> = emptyList(), val negativeReasons: List<String> = emptyList(), val comment: String? = null)

/** A driver's rides as the ride flow sees them, the locations they posted and their ratings. */
class RideState {
    var ride: Ride? = null
    var nextRide: Ride? = null
    val locations = mutableListOf<JsonObject>()
    val ratings = mutableListOf<DriverRating>()

    /** The events sent to the driver, oldest first, until the app acknowledges them. */
    val pendingEvents = mutableListOf<JsonObject>()
}

private val rideStates = WeakHashMap<Backend, MutableMap<Driver, RideState>>()
private val allRides = WeakHashMap<Backend, MutableMap<String, Ride>>()

/** [driver]'s ride state; tests may read and change it. */
fun Backend.rideState(driver: Driver): RideState =
    rideStates.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { RideState() }

/** Every ride requested, by id. */
fun Backend.allRides(): MutableMap<String, Ride> = allRides.getOrPut(this) { mutableMapOf() }

/** A passenger's request becomes a ride waiting for a driver. */
fun Backend.requestRide(request: RideRequest = RideRequest()): Ride = synchronized(this) {
    Ride("R" + UUID.randomUUID().toString().take(8), request).also { allRides()[it.id] = it }
}

/**
 * Offers [ride] to [driver] (who must be online): publishes "new_driver_ride" with the offer, a
 * chained one when the driver is in a ride. Gives the event's id.
 */
fun Backend.offerRide(ride: Ride, driver: Driver): String {
    val offer = synchronized(this) {
        check(dashboard(driver).status == 1) { "driver ${driver.id} is not online (status ${dashboard(driver).status})" }
        ride.offeredTo += driver
        val state = rideState(driver)
        ride.json().apply {
            addProperty("is_chained", state.ride?.active == true)
            addProperty("show_address", true)
            addProperty("is_multicast", false)
            addProperty("offer_ttl", ride.request.offerTtlSeconds)
            state.locations.lastOrNull()?.let { location ->
                val meters = distance(location.get("lat").asDouble, location.get("lng").asDouble, ride.request.origin.lat, ride.request.origin.lng)
                addProperty("origin_distance", Math.round(meters / 1000).toInt())
                // At about 30 km/h.
                addProperty("origin_eta", (meters / 8.3).toInt())
            }
            addProperty("price", ride.request.price)
            add("configs", JsonObject().apply { ride.request.acceptancePenalty?.let { add("acceptance_penalty", gson.toJsonTree(it)) } })
        }
    }
    return rideEvent(driver, "new_driver_ride", offer)
}

/** A passenger's request offered to an online driver at once; gives the ride. */
fun Backend.dispatchOffer(driver: Driver, request: RideRequest = RideRequest()): Ride =
    requestRide(request).also { offerRide(it, driver) }

/** Takes back [ride]'s offer from the drivers it was offered to ("offer_cancelled"). */
fun Backend.withdrawOffer(ride: Ride) {
    val drivers = synchronized(this) {
        if (ride.status == RideStatus.OFFERED) ride.status = RideStatus.CANCELLED_BY_PASSENGER
        ride.offeredTo.toList()
    }
    drivers.forEach { rideEvent(it, "offer_cancelled", mapOf("ride_id" to ride.id)) }
}

/** The passenger cancels [ride]: its driver's app hears it ("ride_cancelled"). */
fun Backend.cancelRideByPassenger(ride: Ride, message: String = "The passenger cancelled the ride") {
    val driver = synchronized(this) {
        ride.status = RideStatus.CANCELLED_BY_PASSENGER
        ride.driver?.also { release(it, ride) }
    } ?: return withdrawOffer(ride)
    rideEvent(driver, "ride_cancelled", mapOf("ride_id" to ride.id, "message" to message))
}

/** The passenger writes to [ride]'s driver ("ride_message"). */
fun Backend.sendRideMessage(ride: Ride, message: String) {
    ride.driver?.let { rideEvent(it, "ride_message", mapOf("ride_id" to ride.id, "message" to message)) }
}

/**
 * The passenger asks to take [ride] to [destination] for [price] ("passenger_sent_change_destination"); its
 * driver has [expirationSeconds] to accept or reject it.
 */
fun Backend.changeDestinationByPassenger(ride: Ride, destination: Place, price: Int, expirationSeconds: Int = 30) {
    val driver = synchronized(this) { ride.destinationChange = destination to price; ride.driver } ?: return
    rideEvent(driver, "passenger_sent_change_destination", mapOf(
        "ride_id" to ride.id, "expiration_time" to expirationSeconds, "new_price" to price,
        "options" to ride.json().get("options"), "new_destination" to destination.json(),
    ))
}

/** A passenger rates [driver] (what the rating details are made of). */
fun Backend.rateDriver(driver: Driver, rating: DriverRating) {
    synchronized(this) { rideState(driver).ratings += rating }
}

/** The fewest ratings the details need; with fewer the average is 0 and this is the count asked for. */
const val RATINGS_FOR_DETAILS = 5

/** Sends an event to [driver] by MQTT and keeps it for the location polling until acknowledged. */
internal fun Backend.rideEvent(driver: Driver, type: String, data: Any): String {
    val id = sendEvent(driver, type, data)
    synchronized(this) {
        rideState(driver).pendingEvents += JsonObject().apply {
            addProperty("id", id)
            addProperty("type", type)
            add("data", gson.toJsonTree(data))
        }
    }
    return id
}

/** [ride] leaves [driver]'s hands; a next ride becomes the ride in progress. */
private fun Backend.release(driver: Driver, ride: Ride) {
    val state = rideState(driver)
    if (state.nextRide == ride) state.nextRide = null
    if (state.ride == ride) {
        state.ride = state.nextRide
        state.nextRide = null
    }
}

private fun Backend.finish(driver: Driver, ride: Ride, paidCash: Double?) {
    ride.status = RideStatus.FINISHED
    ride.paidCash = paidCash ?: ride.amount
    addRide(driver, ride.amount, ride.request.origin.address, ride.destination.address)
    release(driver, ride)
}

/** Meters between two points. */
private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

private fun ok(data: Any?) = mapOf("status" to 200, "data" to (data ?: JsonObject()))

/** The driver's own ride of the path's id. */
private fun Backend.myRide(call: Call): Ride {
    val ride = allRides()[call.params.getValue("rideId")] ?: throw Fail(404, message = "no such ride")
    if (ride.driver != call.me) throw Fail(403, 1008, "this ride is not yours")
    return ride
}

/** Moves [call]'s ride from [from] to [to], or answers 1020 with the status it has. */
private fun Backend.advance(call: Call, from: Int, to: Int): Ride {
    val ride = myRide(call)
    if (ride.status != from) throw Fail(400, 1020, ride.status.toString())
    ride.status = to
    return ride
}

internal fun Backend.rideApi() {
    route("GET", "jajoo/v1/driver/rating/details", Auth.REQUIRED) { call ->
        // The average of the last 100 ratings, as the drivers are told.
        val ratings = rideState(call.me).ratings.takeLast(100)
        val average = if (ratings.size < RATINGS_FOR_DETAILS) 0.0 else ratings.map { it.stars }.average()
        fun reasons(texts: List<String>) = texts.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }
            .mapIndexed { i, entry -> mapOf("id" to i + 1, "text" to entry.key) }
        ok(mapOf(
            "average_rating" to average,
            "label" to when { average >= 4.5 -> "Excellent"; average >= 4 -> "Good"; average >= 3 -> "Average"; else -> "Needs care" },
            "rating_message" to "From your last ${ratings.size} ratings",
            "calculation_cycle" to if (average == 0.0) RATINGS_FOR_DETAILS else ratings.size,
            "rating_distributes" to mapOf(
                "five" to ratings.count { it.stars == 5 }, "four" to ratings.count { it.stars == 4 }, "three" to ratings.count { it.stars == 3 },
                "two" to ratings.count { it.stars == 2 }, "one" to ratings.count { it.stars == 1 },
            ),
            "rating_reasons" to mapOf(
                "positive" to reasons(ratings.flatMap { it.positiveReasons }),
                "negative" to reasons(ratings.flatMap { it.negativeReasons }),
            ),
            "rating_comments" to mapOf("comments" to ratings.mapNotNull { it.comment }),
        ))
    }
    route("POST", "v2/driver/location", Auth.REQUIRED) { call ->
        val state = rideState(call.me)
        state.locations += call.body
        // The oldest event not acknowledged yet rides along.
        val acked = synchronized(acks) { acks.mapNotNull { it.get("id")?.asString }.toSet() }
        state.pendingEvents.removeAll { it.get("id").asString in acked }
        ok(mapOf("event" to state.pendingEvents.firstOrNull()))
    }
    route("GET", "v2/driver/ride", Auth.REQUIRED) { call ->
        val state = rideState(call.me)
        ok(mapOf("ride" to state.ride?.json(), "next_ride" to state.nextRide?.json()))
    }
    route("GET", "v2/driver/ride/call-availability", Auth.REQUIRED) { ok(mapOf("available" to true)) }
    route("PATCH", "v2/driver/ride/{rideId}/accept", Auth.REQUIRED) { call ->
        val ride = allRides()[call.params.getValue("rideId")] ?: throw Fail(404, message = "no such ride")
        if (call.me !in ride.offeredTo) throw Fail(403, 1008, "this ride was not offered to you")
        when {
            ride.driver == call.me -> Unit
            ride.driver != null -> throw Fail(400, 1007, "another driver accepted this ride")
            ride.cancelled -> throw Fail(400, 1008, "the passenger cancelled this ride")
            else -> {
                val state = rideState(call.me)
                if (state.ride?.active == true) {
                    if (state.nextRide != null) throw Fail(400, 1047, "you already have a next ride")
                    state.nextRide = ride
                } else state.ride = ride
                ride.driver = call.me
                ride.status = RideStatus.ACCEPTED
            }
        }
        ok(mapOf(
            "passenger_name" to ride.request.passengerName, "passenger_phone" to ride.request.passengerPhone,
            "is_chat_enabled" to true, "x-u" to UUID.randomUUID().toString(),
        ))
    }
    route("PATCH", "v2/driver/ride/{rideId}/arrived", Auth.REQUIRED) { call ->
        ok(mapOf("ride" to advance(call, RideStatus.ACCEPTED, RideStatus.ARRIVED).json()))
    }
    route("PATCH", "v2/driver/ride/{rideId}/boarded", Auth.REQUIRED) { call ->
        ok(mapOf("ride" to advance(call, RideStatus.ARRIVED, RideStatus.BOARDED).json()))
    }
    route("PATCH", "v2/driver/ride/{rideId}/arrived-first-destination", Auth.REQUIRED) { call ->
        ok(mapOf("ride" to advance(call, RideStatus.BOARDED, RideStatus.ARRIVED_FIRST_DESTINATION).json()))
    }
    route("PATCH", "v2/driver/ride/{rideId}/arrived-second-destination", Auth.REQUIRED) { call ->
        ok(mapOf("ride" to advance(call, RideStatus.ARRIVED_FIRST_DESTINATION, RideStatus.ARRIVED_SECOND_DESTINATION).json()))
    }
    route("PATCH", "v2/driver/ride/{rideId}/pre-finish", Auth.REQUIRED) { call ->
        val ride = myRide(call)
        if (!ride.active || ride.status < RideStatus.BOARDED) throw Fail(400, 1020, ride.status.toString())
        ok(mapOf(
            "cash_adjust" to ride.request.cashAdjust, "receipt" to ride.receipt(),
            "adjust_max_cap" to ride.amount * 2, "incremental_amount" to 250.0,
        ))
    }
    route("PATCH", "v2/driver/ride/{rideId}/finish", Auth.REQUIRED) { call ->
        val ride = myRide(call)
        if (!ride.active || ride.status < RideStatus.BOARDED) throw Fail(400, 1020, ride.status.toString())
        finish(call.me, ride, call.body.get("paid_by_passenger_in_cash")?.takeIf { it.isJsonPrimitive }?.asDouble)
        val today = rides(call.me).filter { it.get("final_price").asDouble > 0 }.sumOf { it.get("net_income").asDouble }
        ok(mapOf(
            "ride" to ride.json(), "income" to ride.amount.toInt(), "total_today_income" to today.toInt(),
            "message" to "Thanks for the ride", "payment_text" to "Cash", "payment_description_text" to "",
            "desired_ride" to false, "is_ban" to false, "ban_msg" to null,
        ))
    }
    route("PATCH", "v2/driver/ride/{rideId}/feedback", Auth.REQUIRED) { call ->
        myRide(call).feedback = call.body.get("feedback")?.asInt
        ok(null)
    }
    route("GET", "v4/driver/ride/{rideId}/rating-reasons", Auth.REQUIRED) { call ->
        myRide(call)
        fun reasons(first: Int, vararg texts: String) = texts.mapIndexed { i, text -> mapOf("id" to first + i, "text" to text) }
        ok(mapOf(
            "positive" to reasons(1, "Polite", "On time", "Clean car"),
            "negative" to reasons(11, "Rude", "Late", "Wrong pick-up place"),
        ))
    }
    route("PATCH", "v4/driver/ride/{rideId}/rating", Auth.REQUIRED) { call ->
        val ride = myRide(call)
        ride.passengerRating = call.body.get("rating")?.asInt ?: throw Fail(400, message = "rating missing")
        ride.passengerRatingReasons = call.body.getAsJsonArray("reasons")?.map { it.asInt }.orEmpty()
        ok(mapOf("message" to "Thanks for rating the passenger"))
    }
    route("GET", "v2/driver/ride/{rideId}/reject-reason", Auth.REQUIRED) { call ->
        myRide(call)
        ok(mapOf("reasons" to listOf(
            mapOf("id" to 1, "title" to "The passenger asked me to cancel", "category" to 1, "category_title" to "Passenger"),
            mapOf("id" to 2, "title" to "The passenger did not come", "category" to 1, "category_title" to "Passenger"),
            mapOf("id" to 3, "title" to "My car broke down", "category" to 2, "category_title" to "Me"),
        )))
    }
    route("GET", "v2/driver/ride/{rideId}/cancellation-headsup", Auth.REQUIRED) { call ->
        myRide(call)
        ok(null)
    }
    route("PATCH", "v2/driver/ride/{rideId}/cancel", Auth.REQUIRED) { call ->
        val ride = myRide(call)
        if (!ride.active) throw Fail(400, 1020, ride.status.toString())
        ride.status = RideStatus.CANCELLED_BY_DRIVER
        release(call.me, ride)
        ok(mapOf("ban_msg" to null))
    }
    route("PATCH", "v3/driver/ride/{rideId}/reject-reason/{reasonId}", Auth.REQUIRED) { call ->
        myRide(call).cancelReason = call.params.getValue("reasonId").toInt()
        ok(null)
    }
    route("GET", "v2/driver/ride/{rideId}/receipt", Auth.REQUIRED) { call -> ok(myRide(call).receipt()) }
    route("PATCH", "v2/driver/ride/{rideId}/change-destination/accept", Auth.REQUIRED) { call ->
        val ride = myRide(call)
        val (destination, price) = ride.destinationChange ?: throw Fail(400, message = "no change of destination to answer")
        ride.destination = destination
        ride.price = price
        ride.destinationChange = null
        rideEvent(call.me, "destination_changed", mapOf(
            "ride_id" to ride.id, "destination_lat" to destination.lat, "destination_lng" to destination.lng,
            "destination_formatted_address" to destination.address, "options" to ride.json().get("options"), "final_price" to ride.amount,
        ))
        ok(null)
    }
    route("PATCH", "v2/driver/ride/{rideId}/change-destination/reject", Auth.REQUIRED) { call ->
        val ride = myRide(call)
        ride.destinationChange ?: throw Fail(400, message = "no change of destination to answer")
        ride.destinationChange = null
        ok(null)
    }
    route("GET", "v2/driver/ride/fare-review-reasons", Auth.REQUIRED) {
        ok(mapOf("reasons" to listOf(mapOf("code" to 1, "title" to "Longer route"), mapOf("code" to 2, "title" to "Toll paid"))))
    }
    route("POST", "v2/driver/ride/{rideId}/fare-review", Auth.REQUIRED) { call ->
        myRide(call).fareReview = call.body.getAsJsonArray("reasons")?.mapNotNull { it.takeIf { e -> !e.isJsonNull }?.asInt }.orEmpty()
        ok(null)
    }
    route("DELETE", "v2/driver/ride/{rideId}/fare-review", Auth.REQUIRED) { call ->
        myRide(call).fareReview = null
        ok(null)
    }
}

package cab.snapp.driver

import app.core.AckableEvent
import app.core.AppComponentHolder
import app.core.AreaCalculator
import app.core.ConnectSucceededEvent
import app.core.ContextComponentStore
import app.core.CrashlyticsDelegate
import app.core.EventManagerAction
import app.core.FeatureToggles
import app.core.HiveMQTTConnection
import app.core.LocationRulesChecker
import app.core.LocationRulesParser
import app.core.LocationRulesProvider
import app.core.LocationUtil
import app.core.PollingConnectionImpl
import app.core.MqttConfigStore
import app.core.NetworkEventAckHandler
import app.core.ProfileRepository
import app.core.RideRepository
import app.core.SharedPreferencesManager
import app.core.SubjectStream
import backend.Driver
import backend.Ride
import backend.RideRequest
import backend.RideStatus
import backend.dashboard
import backend.dispatchOffer
import backend.rideState
import backend.sendEvent
import backend.withdrawOffer
import cab.snapp.driver.models.dataAccessLayer.entities.MulticastAction
import cab.snapp.driver.ride.apis.BalyNetworkCallAvailableApiService
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService
import cab.snapp.driver.ride.units.online.eventsmanager.network.BalyNetworkEventAckApiService
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService
import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import org.robolectric.Shadows.shadowOf
import cab.snapp.eventmanager.Event
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The ride, chat and call jobs (J33, R1-R12, C1-C2, K1-K4). */
class RideTest : AppTest() {
    private val backend get() = AppHarness.backend

    /** The offer repository as the dashboard's module makes it, over a stream of events. */
    private fun offerRepository(events: MutableSharedFlow<Event>) = OfferRepository(
        ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi(),
        LocationRulesProvider(LocationRulesChecker(LocationRulesParser(), AreaCalculator())),
        CrashlyticsDelegate.providerCrashlytics, events,
    ).also { AppHarness.idleUntil(5) { events.subscriptionCount.value >= 2 } }

    /** Hands [event] (as the backend sent it to [driver]) to [events], as a connection does. */
    private fun deliver(events: MutableSharedFlow<Event>, event: JsonObject) = runBlocking {
        events.emit(Gson().fromJson(event, AckableEvent::class.java).apply { rawResponse = event.toString() })
    }

    /** A device with location on, a fix near the passengers, and a battery. */
    private fun locatedDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 33.31; longitude = 44.36; time = System.currentTimeMillis() },
        )
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("status", 3).putExtra("plugged", 0))
    }

    private fun lastEvent(driver: Driver) = backend.rideState(driver).pendingEvents.last()

    private fun OfferRepository.offerIds() = offersActions.value?.offers.orEmpty().map { it.rideId }

    @Test
    fun offerEventsFillTheOfferListWhichCancelsAndExpiriesEmpty() {
        val driver = backend.driver("09120000101").also { backend.dashboard(it).status = 1 }
        val events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
        val offers = offerRepository(events)

        // A passenger's request reaches the online driver as an offer.
        val first = backend.dispatchOffer(driver, RideRequest(offerTtlSeconds = 30))
        val firstOffer = lastEvent(driver)
        // It carries the refusal penalty that holds while it is shown.
        firstOffer.getAsJsonObject("data").getAsJsonObject("configs").add("acceptance_penalty", JsonObject().apply {
            addProperty("enabled", true)
            addProperty("penalty_threshold", 3)
        })
        deliver(events, firstOffer)
        assertTrue(AppHarness.idleUntil(5) { offers.offerIds() == listOf(first.id) })
        assertEquals(MulticastAction.ADD, offers.offersActions.value!!.action)
        assertEquals(3, offers.getAcceptancePenaltyConfig().value!!.penaltyThreshold)

        // The passenger withdraws it; the same offer event coming again (by polling) stays away.
        backend.withdrawOffer(first)
        deliver(events, lastEvent(driver))
        assertTrue(AppHarness.idleUntil(5) { offers.offersActions.value!!.action == MulticastAction.REMOVE })
        deliver(events, firstOffer)
        AppHarness.idleUntil(1) { false }
        assertFalse(offers.hasOffer)

        // An offer leaves when its time to live ends, unless the driver holds it (pending).
        val short = backend.dispatchOffer(driver, RideRequest(offerTtlSeconds = 1))
        deliver(events, lastEvent(driver))
        val held = backend.dispatchOffer(driver, RideRequest(offerTtlSeconds = 3))
        deliver(events, lastEvent(driver))
        assertTrue(AppHarness.idleUntil(5) { offers.offerIds() == listOf(short.id, held.id) })
        assertEquals(null, offers.getAcceptancePenaltyConfig().value!!.enabled)
        assertTrue(AppHarness.idleUntil(5) { offers.offerIds() == listOf(held.id) })
        offers.pendingOfferById(held.id)
        AppHarness.idleUntil(3) { false }
        assertEquals(listOf(held.id), offers.offerIds())

        // During a ride the next offer is an in-ride offer, kept apart from the offer list.
        backend.rideState(driver).ride = held.also { it.driver = driver; it.status = RideStatus.ACCEPTED }
        val chained: Ride = backend.dispatchOffer(driver)
        deliver(events, lastEvent(driver))
        assertTrue(AppHarness.idleUntil(5) { offers.getInRideOffer().value?.map { it.rideId } == listOf(chained.id) })
        assertEquals(listOf(held.id), offers.offerIds())
        backend.withdrawOffer(chained)
        deliver(events, lastEvent(driver))
        assertTrue(AppHarness.idleUntil(5) { offers.getInRideOffer().value!!.isEmpty() })

        // A driver who may not receive offers gets none.
        offers.clearOffers()
        offers.canReceiveOffers = false
        backend.dispatchOffer(driver)
        deliver(events, lastEvent(driver))
        AppHarness.idleUntil(1) { false }
        assertFalse(offers.hasOffer)
        offers.release()
    }

    @Test
    fun eventsComeByMqttOrByPollingAndAreAcknowledgedOverHttp() {
        val driver = AppHarness.signIn("09120000102").also { backend.dashboard(it).status = 1 }
        val app = RuntimeEnvironment.getApplication()
        // The driver's boot config (its broker, topics, ack URL and location interval) as the root hands it on.
        val config = ContextComponentStore.createAndGet(app).getConfigManagerApi()
        val access = backend.tokens.entries.first { it.value.driver == driver }.key
        config.start(OkHttpClient().newCall(Request.Builder().url(backend.url + "v3/driver/config").header("Authorization", "Bearer $access")
            .post("{}".toRequestBody()).build()).execute().body!!.string())
        val network = AppComponentHolder.getNetworkComponentOrThrow()
        val services = network.networkServiceBuilder()
        val store = MqttConfigStore(config, ProfileRepository(config, services.build(BalyNetworkProfileApiService::class.java)), SharedPreferencesManager(app))
        val manager = NetworkEventAckHandler(
            FeatureToggles(), store, services.build(BalyNetworkEventAckApiService::class.java), network.defaultHeaderProvider(), network.networkHeaders(),
        )
        locatedDevice()
        val events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
        val actions = MutableSharedFlow<EventManagerAction>(extraBufferCapacity = 16)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val received = mutableListOf<AckableEvent>()
        val connected = mutableListOf<EventManagerAction>()
        scope.launch { events.collect { synchronized(received) { received += it as AckableEvent } } }
        scope.launch { actions.collect { if (it is ConnectSucceededEvent) connected += it } }
        manager.registerEventStream(SubjectStream(events, scope))
        manager.registerActionStream(SubjectStream(actions, scope))
        val mqtt = HiveMQTTConnection(store.getMqttConnectionConfig(), Gson(), "socket-connection")
        fun acked(id: String) = synchronized(backend.acks) { backend.acks.firstOrNull { it.get("id")?.asString == id } }

        // An offer sent while the app hears no topic yet comes with the answer to the location the app polls with.
        val missed = backend.dispatchOffer(driver)
        val missedId = lastEvent(driver).get("id").asString
        manager.addConnection(mqtt)
        manager.addConnection(PollingConnectionImpl(app, LocationUtil(app), services.build(BalyNetworkOnlineApiService::class.java), store, network.balyTypeReader()))
        manager.start()
        assertTrue(AppHarness.idleUntil(15) { synchronized(received) { received.any { it.eventId == missedId } } })
        assertEquals("pulling", received.first { it.eventId == missedId }.channel)
        assertTrue(missed.id in received.first { it.eventId == missedId }.data.toString())
        assertTrue(AppHarness.idleUntil(10) { acked(missedId) != null })
        assertEquals("pulling", acked(missedId)!!.get("channel").asString)

        // Connected, the online unit takes the driver's events topic: events come at once by MQTT.
        assertTrue(AppHarness.idleUntil(10) { connected.isNotEmpty() })
        mqtt.subscribe(store.getEventsTopic()!!)
        AppHarness.idleUntil(1) { false }
        val id = backend.sendEvent(driver, "ride_message", mapOf("message" to "I am at the gate"))
        assertTrue(AppHarness.idleUntil(5) { synchronized(received) { received.any { it.eventId == id } } })
        assertEquals("emq", received.first { it.eventId == id }.channel)
        assertTrue(AppHarness.idleUntil(10) { acked(id) != null })
        assertEquals("emq", acked(id)!!.get("channel").asString)
        assertEquals("ride_message", acked(id)!!.get("type").asString)
        manager.destroy()
    }

    @Test
    fun theRideAndNextRideOutliveTheProcessAndTheNextRideTakesOver() {
        val driver = AppHarness.signIn("09120000103").also { backend.dashboard(it).status = 1 }
        val services = AppComponentHolder.getNetworkComponentOrThrow().networkServiceBuilder()
        val api = services.build(BalyNetworkOnlineApiService::class.java)
        val config = ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi()
        fun repository() = RideRepository(config, services.build(BalyNetworkCallAvailableApiService::class.java))
        // The driver accepts a round trip, then a next ride during it.
        val ride = backend.dispatchOffer(driver, RideRequest(roundTripPrice = 5_000))
        runBlocking { api.acceptRide(ride.id) }
        val next = backend.dispatchOffer(driver)
        runBlocking { api.acceptRide(next.id) }
        val active = runBlocking { api.ride() }
        val rides = repository()
        rides.refreshRide(active.baseRide)
        rides.refreshNextRide(active.nextRide)
        assertEquals(ride.id, rides.ride?.rideId)
        assertEquals(next.id, rides.nextRide?.rideId)
        assertTrue(rides.isRoundTrip())

        // A restarted process finds both; when the ride ends the next ride takes its place.
        val restarted = repository()
        assertTrue(AppHarness.idleUntil(5) { restarted.ride?.rideId == ride.id && restarted.nextRide?.rideId == next.id })
        restarted.swapRideWithNextRide()
        assertTrue(AppHarness.idleUntil(5) { restarted.ride?.rideId == next.id })
        assertTrue(restarted.shouldRetry)
        assertFalse(restarted.isRoundTrip())
        val later = repository()
        assertTrue(AppHarness.idleUntil(5) { later.ride?.rideId == next.id })
        assertEquals(null, later.nextRide)

        // Whether the passenger can be called is asked once a ride.
        assertTrue(runBlocking { later.getCallAvailability() && later.getCallAvailability() })
        assertEquals(1, backend.calls.count { it == "GET /v2/driver/ride/call-availability" })
    }
}

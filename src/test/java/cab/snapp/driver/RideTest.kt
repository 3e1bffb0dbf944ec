package cab.snapp.driver

import cab.snapp.driver.AppHarness.locatedDevice
import cab.snapp.driver.AppHarness.unit
import app.core.AckableEvent
import android.app.Activity
import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import cab.snapp.driver.ride.R
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView
import org.robolectric.android.controller.ActivityController
import app.core.DashboardPresenter
import app.core.DashboardRouter
import app.core.DashboardStateEvent
import app.core.FacialBiometricsInteractor
import app.core.InRideInteractor
import app.core.OfferEvent
import app.core.InRideOfferAction
import app.core.InRideOfferFragment
import app.core.NextRideEvent
import app.core.NextRidePresenter
import app.core.OfferInteractor
import app.core.PerformanceReportInteractor
import app.core.PostRideFeedbackInteractor
import app.core.PostRideFeedbackUiEvent
import app.core.OnlineInteractor
import app.core.RideUiEvent
import app.core.AppComponentHolder
import app.core.AreaCalculator
import app.core.ConnectSucceededEvent
import app.core.ConnectionTopicEvent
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
import app.core.SupportMessageEvent
import app.core.SupportMessageInteractor
import backend.Driver
import backend.Ride
import backend.RideRequest
import backend.RideStatus
import backend.DriverRating
import backend.rateDriver
import backend.Place
import backend.cancelRideByPassenger
import backend.changeDestinationByPassenger
import backend.dashboard
import backend.dispatchOffer
import backend.eventsTopic
import backend.rideState
import backend.sendRideMessage
import backend.sendEvent
import backend.withdrawOffer
import cab.snapp.driver.models.dataAccessLayer.entities.MulticastAction
import cab.snapp.driver.ride.apis.BalyNetworkCallAvailableApiService
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService
import cab.snapp.driver.ride.units.online.eventsmanager.network.BalyNetworkEventAckApiService
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ride, chat and call features. */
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
        scope.launch { actions.collect { if (it is ConnectSucceededEvent || it is ConnectionTopicEvent) synchronized(connected) { connected += it } } }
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
        assertTrue(AppHarness.idleUntil(10) { synchronized(connected) { connected.any { it is ConnectionTopicEvent } } })
        val id = backend.sendEvent(driver, "ride_message", mapOf("message" to "I am at the gate"))
        assertTrue(AppHarness.idleUntil(5) { synchronized(received) { received.any { it.eventId == id } } })
        assertEquals("emq", received.first { it.eventId == id }.channel)
        assertTrue(AppHarness.idleUntil(10) { acked(id) != null })
        assertEquals("emq", acked(id)!!.get("channel").asString)
        assertEquals("ride_message", acked(id)!!.get("type").asString)
        manager.destroy()
    }

    /** A poll that finds no fix yet sends nothing; once the device has one (and no battery state to give), the next poll brings the offer. */
    @Test
    fun pollingThatFoundNoFixYetBringsTheOfferOnceTheDeviceHasOne() {
        val driver = AppHarness.signIn("09120000131").also { backend.dashboard(it).status = 1 }
        val app = RuntimeEnvironment.getApplication()
        val config = ContextComponentStore.createAndGet(app).getConfigManagerApi()
        val network = AppComponentHolder.getNetworkComponentOrThrow()
        val services = network.networkServiceBuilder()
        val store = MqttConfigStore(config, ProfileRepository(config, services.build(BalyNetworkProfileApiService::class.java)), SharedPreferencesManager(app))
        val polling = PollingConnectionImpl(app, LocationUtil(app), services.build(BalyNetworkOnlineApiService::class.java), store, network.balyTypeReader())
        val events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
        val received = mutableListOf<String?>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { events.collect { synchronized(received) { received += (it as AckableEvent).eventId } } }
        polling.registerEventStream(SubjectStream(events, scope))
        polling.start()
        AppHarness.idleUntil(1) { false }

        locatedDevice(battery = false)
        backend.dispatchOffer(driver)
        val id = lastEvent(driver).get("id").asString
        assertTrue(AppHarness.idleUntil(40) { synchronized(received) { id in received } })
        polling.destroy()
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

    /** [phone]'s driver, started and gone online by the dashboard's availability switch: the backend holds them online, the broker connected. */
    private fun online(phone: String, given: (Driver) -> Unit = {}): Triple<Driver, Activity, ActivityController<Activity>> {
        val driver = AppHarness.signIn(phone).also(given)
        AppHarness.prepareDevice()
        locatedDevice()
        val app = AppHarness.launch()
        val activity = app.get()
        assertTrue(AppHarness.idleUntil(30) { unit<DashboardPresenter>() != null })
        unit<DashboardPresenter>()!!.state.presenterHandler.handleEvent(DashboardStateEvent.SwitchAvailabilityClick)
        assertTrue(AppHarness.idleUntil(20) { backend.dashboard(driver).status == 1 && AppHarness.hears(eventsTopic(driver)) })
        return Triple(driver, activity, app)
    }

    /** A ride of [request] dispatched to the online driver: its offer (price, origin, destination, the accept button's word) is on screen. */
    private fun offered(driver: Driver, activity: Activity, request: RideRequest = RideRequest()): Ride = backend.dispatchOffer(driver, request).also {
        assertTrue(AppHarness.idleUntil(20) { unit<OfferInteractor>() != null && listOf("١٢٬٠٠٠", "Tahrir Square", "Baghdad Tower", "Accept").all { t -> AppHarness.onScreen(activity, t) } })
    }

    /** The offer of [ride] accepted on the offer screen: the backend gives the ride to the driver, the in-ride screen comes. */
    private fun accept(ride: Ride) {
        unit<OfferInteractor>()!!.state.presenterHandler.handleEvent(OfferEvent.OfferAccepted(ride.id))
        assertTrue(AppHarness.idleUntil(20) { ride.status == RideStatus.ACCEPTED && unit<InRideInteractor>() != null })
    }

    /** The in-ride screen's primary button moves [ride] to [status] on the backend; the button becomes [next]. */
    private fun advance(activity: Activity, ride: Ride, status: Int, next: String) {
        unit<InRideInteractor>()!!.state.presenterHandler.handleEvent(RideUiEvent.Signal01)
        assertTrue(AppHarness.idleUntil(20) { ride.status == status && AppHarness.onScreen(activity, next) })
    }

    /** Offers [driver] a ride, accepts it and takes it on to the passenger aboard. */
    private fun aboard(driver: Driver, activity: Activity): Ride = offered(driver, activity).also {
        accept(it)
        advance(activity, it, RideStatus.ARRIVED, "Passenger is in")
        advance(activity, it, RideStatus.BOARDED, "End ride")
    }

    /** A finger's drag from the composable whose text is [text], [dy] pixels down (up when negative). */
    private fun drag(activity: Activity, text: String, dy: Float) {
        val (screen, y, t) = Triple(activity.window.decorView, AppHarness.top(activity, text) + 10f, SystemClock.uptimeMillis())
        fun touch(action: Int, i: Int) = screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, action, screen.width / 2f, y + dy * i / 10, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
    }

    /**
     * Going online starts the broker connection, which brings the offer (acknowledged as come by MQTT);
     * accepting a ride another driver took is refused with the dispatcher's reason and the offer goes;
     * going offline (confirmed) ends the online unit and its connection. On a phone, the offer's switch says what it
     * does, and the price badge leaves the pickup (and the destination under it) in sight.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun onlineConnectsOfflineDisconnectsAndATakenRideIsRefused() {
        val (driver, activity) = online("09120000104")
        val mqtt = unit<OnlineInteractor>()!!.mqttConnection
        val ride = offered(driver, activity)
        assertTrue(AppHarness.switchOn(activity, "Online"))
        // The badge ends the price's (or currency's) height and its padding below them.
        val badge = maxOf(AppHarness.bottom(activity, "١٢٬٠٠٠"), AppHarness.bottom(activity, "IQD")) + activity.resources.getDimension(cab.snapp.driver.common.R.dimen.margin_medium)
        assertTrue(AppHarness.top(activity, "Tahrir Square") > badge)
        val eventId = backend.rideState(driver).pendingEvents.last().get("id").asString
        assertTrue(AppHarness.idleUntil(10) { synchronized(backend.acks) { backend.acks.any { it.get("id").asString == eventId && it.get("channel").asString == "emq" } } })

        val other = backend.driver("09120000105")
        ride.driver = other
        ride.status = RideStatus.ACCEPTED
        val offer = unit<OfferInteractor>()!!
        offer.state.presenterHandler.handleEvent(OfferEvent.OfferAccepted(ride.id))
        assertTrue(AppHarness.idleUntil(20) { unit<OfferInteractor>() == null })
        assertEquals("Another driver accepted this ride", offer.state.value.errorToastText)
        assertEquals(other, ride.driver)
        assertEquals(null, unit<InRideInteractor>())

        unit<DashboardPresenter>()!!.state.presenterHandler.handleEvent(DashboardStateEvent.SwitchAvailabilityClick)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Go offline?") })
        AppHarness.click(activity, "Go offline", exact = true)
        assertTrue(AppHarness.idleUntil(15) { backend.dashboard(driver).status == 2 && unit<OnlineInteractor>() == null })
        assertTrue(AppHarness.idleUntil(10) { !mqtt.isConnected() })
    }

    /**
     * The accepted ride's sheet (on a phone) folds and opens again by a drag, and its support button opens support, whose close leaves the ride's screen; the ride goes arrived, boarded
     * and, with the cash the driver declares (more than due, confirmed), finished, each step held by the backend;
     * the post-ride sheet's stars open the passenger's rating, whose stars and reason the backend keeps.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aRideGoesArrivedBoardedFinishedWithCashAndTheDriverRatesThePassenger() {
        val (driver, activity) = online("09120000106")
        val ride = offered(driver, activity, RideRequest(cashAdjust = true))
        accept(ride)
        assertEquals(driver, ride.driver)
        // The in-ride sheet shows the passenger and the fare of the ride's receipt, and its round buttons their words.
        assertTrue(AppHarness.idleUntil(10) { unit<OfferInteractor>() == null && listOf("Ali Hassan", "١٢٬٠٠٠", "Refresh", "Chat", "Call").all { AppHarness.onScreen(activity, it) } })
        // A drag down on the sheet folds it, which shows the my-location button with its word; a drag up opens it again.
        drag(activity, "١٢٬٠٠٠", 300f)
        assertTrue(AppHarness.idleUntil(5) { AppHarness.onScreen(activity, "Current location") })
        drag(activity, "١٢٬٠٠٠", -300f)
        assertTrue(AppHarness.idleUntil(5) { !AppHarness.onScreen(activity, "Current location") })
        // The open sheet's support button says what it is; its tap asks how support can help.
        AppHarness.click(activity, "Support", exact = true)
        assertTrue(AppHarness.idleUntil(5) { AppHarness.onScreen(activity, "How can we help you?") })
        unit<SupportMessageInteractor>()!!.state.presenterHandler.handleEvent(SupportMessageEvent.Close)
        assertTrue(AppHarness.idleUntil(5) { !AppHarness.onScreen(activity, "How can we help you?") })
        advance(activity, ride, RideStatus.ARRIVED, "Passenger is in")
        advance(activity, ride, RideStatus.BOARDED, "End ride")
        unit<InRideInteractor>()!!.state.presenterHandler.handleEvent(RideUiEvent.Signal01)
        assertTrue(AppHarness.idleUntil(20) { AppHarness.onScreen(activity, "The passenger should pay ١٢٬٠٠٠") })

        AppHarness.type(activity, "15000")
        AppHarness.click(activity, "Done", exact = true)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Is this the cash the passenger paid?") })
        AppHarness.click(activity, "Confirm", exact = true)
        assertTrue(AppHarness.idleUntil(20) { ride.status == RideStatus.FINISHED && AppHarness.onScreen(activity, "How was the ride?") })
        assertEquals(15000.0, ride.paidCash!!, 0.0)

        unit<PostRideFeedbackInteractor>()!!.state.presenterHandler.handleEvent(PostRideFeedbackUiEvent.RatingUpdate(4f))
        assertTrue(AppHarness.idleUntil(20) { AppHarness.onScreen(activity, "Rate the passenger") })
        AppHarness.click(activity, "Polite", exact = true)
        AppHarness.click(activity, "Submit", exact = true)
        assertTrue(AppHarness.idleUntil(20) { ride.passengerRating == 4 && AppHarness.onScreen(activity, "Thanks for your rating") })
        assertEquals(listOf(1), ride.passengerRatingReasons)
    }

    /** Cash equal to the cap (twice the fare) is taken after a larger amount was refused: the cap error goes and Done asks to confirm. */
    @Test
    fun cashEqualToTheCapIsTakenAfterALargerAmountWasRefused() {
        val (driver, activity) = online("09120000161")
        val ride = offered(driver, activity, RideRequest(cashAdjust = true))
        accept(ride)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "I've arrived") })
        advance(activity, ride, RideStatus.ARRIVED, "Passenger is in")
        advance(activity, ride, RideStatus.BOARDED, "End ride")
        unit<InRideInteractor>()!!.state.presenterHandler.handleEvent(RideUiEvent.Signal01)
        assertTrue(AppHarness.idleUntil(20) { AppHarness.onScreen(activity, "The passenger should pay ١٢٬٠٠٠") })
        AppHarness.type(activity, "25000")
        assertTrue(AppHarness.idleUntil(5) { AppHarness.onScreen(activity, "The cash received is more than allowed") })
        AppHarness.type(activity, "24000")
        assertTrue(AppHarness.idleUntil(5) { !AppHarness.onScreen(activity, "The cash received is more than allowed") })
        AppHarness.click(activity, "Done", exact = true)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Is this the cash the passenger paid?") })
    }

    /**
     * The driver cancels the ride with a reason they pick, which the backend keeps; the passenger's cancel of
     * the next ride, come as an event, ends it on screen with the cancel message.
     */
    @Test
    fun theDriverCancelsWithAReasonAndAPassengerCancelEventEndsTheRideOnScreen() {
        val (driver, activity) = online("09120000107")
        val first = offered(driver, activity)
        accept(first)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "I've arrived") })
        unit<InRideInteractor>()!!.state.presenterHandler.handleEvent(RideUiEvent.Signal12)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Why do you want to cancel the ride?") })
        AppHarness.click(activity, "The passenger did not come", exact = true)
        AppHarness.click(activity, "Cancel ride", exact = true)
        assertTrue(AppHarness.idleUntil(20) { first.status == RideStatus.CANCELLED_BY_DRIVER && first.cancelReason == 2 && unit<InRideInteractor>() == null })

        val ride = offered(driver, activity)
        accept(ride)
        backend.cancelRideByPassenger(ride)
        assertTrue(AppHarness.idleUntil(20) { unit<InRideInteractor>() == null && listOf("The passenger cancelled the ride.", "Online").all { AppHarness.onScreen(activity, it) } })
        assertEquals(null, backend.rideState(driver).ride)
    }

    /**
     * During a ride (the passenger aboard) the next passenger's offer shows over the in-ride screen, with its distance to
     * pickup in km; accepted (long press) it is the driver's next ride on the backend and on screen. Gives the screen, the
     * ride and the next.
     */
    private fun withNextRide(phone: String): Triple<Activity, Ride, Ride> {
        val (driver, activity) = online(phone) { it.profile.add("offer_options", JsonObject().apply { addProperty("can_receive_in_ride_offer", true) }) }
        val ride = aboard(driver, activity)
        // The driver's last posted place (with the broker up the app posts none), 5.25 km north of the next pickup.
        backend.rideState(driver).locations += JsonObject().apply { addProperty("lat", 33.36); addProperty("lng", 44.36) }
        val next = backend.dispatchOffer(driver, RideRequest(origin = Place(33.3128, 44.3615, "Baghdad Tower"), destination = Place(33.33, 44.40, "Mutanabbi Street"), price = 9_000))
        assertTrue(AppHarness.idleUntil(20) { unit<InRideOfferFragment>() != null && listOf("٩٬٠٠٠", "Mutanabbi Street", "٥ km to pickup").all { AppHarness.onScreen(activity, it) } })
        unit<InRideOfferFragment>()!!.state.presenterHandler.handleEvent(InRideOfferAction.OnAcceptOfferLongClick)
        assertTrue(AppHarness.idleUntil(20) { next.status == RideStatus.ACCEPTED && unit<InRideOfferFragment>() == null && AppHarness.onScreen(activity, "Next ride") })
        assertEquals(next, backend.rideState(driver).nextRide)
        return Triple(activity, ride, next)
    }

    /**
     * With the app in the background during the ride and the overlay on in the config, the next passenger's offer
     * is drawn over other apps; accepted there (long press) it is the driver's next ride on the backend and the overlay goes.
     */
    @Test
    fun anInRideOfferOverOtherAppsIsAcceptedFromTheOverlay() {
        val (driver, activity, app) = online("09120000111") {
            it.profile.add("offer_options", JsonObject().apply { addProperty("can_receive_in_ride_offer", true) })
            backend.config.getAsJsonObject("ab_test").addProperty("offering.inrideallotment.new.notiff", true)
        }
        aboard(driver, activity)
        app.pause().stop()
        val next = backend.dispatchOffer(driver, RideRequest(destination = Place(33.33, 44.40, "Mutanabbi Street"), price = 9_000))
        fun overlay() = WindowManagerGlobal.getInstance().windowViews.filterIsInstance<InRideOfferOverlayView>().firstOrNull { it.isShown }
        assertTrue(AppHarness.idleUntil(20) { overlay() != null && listOf("٩٬٠٠٠", "Mutanabbi Street").all { AppHarness.onScreen(activity, it) } })
        assertEquals(null, unit<InRideOfferFragment>())
        overlay()!!.findViewById<View>(R.id.overlayInRideOfferAcceptButton).performLongClick()
        assertTrue(AppHarness.idleUntil(20) { next.status == RideStatus.ACCEPTED && overlay() == null })
        assertEquals(next, backend.rideState(driver).nextRide)
    }

    /** With the app in the background during the ride, the next passenger's offer comes as a notification whose Accept makes it the driver's next ride. */
    @Test
    fun anInRideOfferIsAcceptedFromItsNotification() {
        val (driver, activity, app) = online("09120000118") { it.profile.add("offer_options", JsonObject().apply { addProperty("can_receive_in_ride_offer", true) }) }
        aboard(driver, activity)
        app.pause().stop()
        val next = backend.dispatchOffer(driver, RideRequest(destination = Place(33.33, 44.40, "Mutanabbi Street"), price = 9_000))
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertTrue(AppHarness.idleUntil(20) { notifications.getNotification(InRideOfferFragment.IN_RIDE_OFFER_NOTIFICATION_ID) != null })
        notifications.getNotification(InRideOfferFragment.IN_RIDE_OFFER_NOTIFICATION_ID).actions.single { it.title == "Accept" }.actionIntent.send()
        assertTrue(AppHarness.idleUntil(20) { next.status == RideStatus.ACCEPTED })
        assertEquals(next, backend.rideState(driver).nextRide)
    }

    /**
     * The next ride, opened, shows its chat and call buttons' words beside the ride's own; the ride finished, the driver's
     * "yes" to the post-ride question reaches the backend and the next ride becomes the ride in progress.
     */
    @Test
    fun aNextRideOfferedDuringTheRideIsAcceptedAndFollowsTheFinishedRide() {
        val (activity, ride, next) = withNextRide("09120000108")
        AppHarness.click(activity, "Next ride", exact = true)
        assertTrue(AppHarness.idleUntil(10) { listOf("Chat", "Call").all { word -> AppHarness.texts(activity).count { it == word } == 2 } })
        unit<InRideInteractor>()!!.state.presenterHandler.handleEvent(RideUiEvent.Signal01)
        assertTrue(AppHarness.idleUntil(20) { ride.status == RideStatus.FINISHED && "Yes" in AppHarness.texts(activity) })
        AppHarness.click(activity, "Yes", exact = true)
        assertTrue(AppHarness.idleUntil(20) { ride.feedback == 1 && AppHarness.onScreen(activity, "I've arrived") })
        assertEquals(next, backend.rideState(ride.driver!!).ride)
    }

    /** The driver cancels the next ride with a reason (confirmed): the backend keeps the reason and the ride in progress; the next ride leaves the screen. */
    @Test
    fun theDriverCancelsTheNextRideWithAReason() {
        val (activity, ride, next) = withNextRide("09120000110")
        fun send(event: NextRideEvent) = unit<NextRidePresenter>()!!.state.presenterHandler.handleEvent(event)
        send(NextRideEvent.CancelRide)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Why do you want to cancel the ride?") })
        send(NextRideEvent.CancelReasonSelected(3))
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Do you want to cancel this ride?") })
        AppHarness.click(activity, "Cancel ride", exact = true)
        assertTrue(AppHarness.idleUntil(20) { next.status == RideStatus.CANCELLED_BY_DRIVER && next.cancelReason == 3 && !AppHarness.onScreen(activity, "Next ride") })
        assertEquals(ride, backend.rideState(ride.driver!!).ride)
        assertEquals(null, backend.rideState(ride.driver!!).nextRide)
    }

    /** The passenger's change of destination, come as an event, asks the boarded driver; a decline the server refuses keeps the question; accepted (long press) the backend takes the ride there at the new fare and the sheet shows the new destination; a ride message shows in its dialog. */
    @Test
    fun thePassengersChangeOfDestinationIsAcceptedFromItsDialog() {
        val (driver, activity) = online("09120000114")
        val ride = offered(driver, activity)
        val street = Place(33.33, 44.40, "Mutanabbi Street")
        accept(ride)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Ali Hassan") })
        advance(activity, ride, RideStatus.ARRIVED, "Passenger is in")
        advance(activity, ride, RideStatus.BOARDED, "End ride")
        backend.changeDestinationByPassenger(ride, street, 15_000)
        val question = "Do you accept the new destination?"
        assertTrue(AppHarness.idleUntil(20) { listOf("The passenger wants to change the destination.", "Mutanabbi Street", "١٥٬٠٠٠", question).all { AppHarness.onScreen(activity, it) } })
        // A decline the server can't take shows its error and keeps the question.
        backend.outage = 503
        AppHarness.longClick(activity, "Decline")
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "server unavailable") && AppHarness.onScreen(activity, question) })
        backend.outage = 0
        AppHarness.longClick(activity, "Accept")
        assertTrue(AppHarness.idleUntil(20) { ride.destination == street && !AppHarness.onScreen(activity, question) })
        assertEquals(15_000.0, ride.amount, 0.0)
        // The backend's destination_changed event brings the ride again: the sheet shows the new destination, no cancel after boarding.
        assertTrue(AppHarness.idleUntil(20) { AppHarness.onScreen(activity, "Mutanabbi Street") && !AppHarness.onScreen(activity, "Baghdad Tower") })
        assertFalse("Cancel" in AppHarness.texts(activity))
        // A message to the driver during the ride ("ride_message") shows in its dialog.
        backend.sendRideMessage(ride, "Please wait at the gate")
        assertTrue(AppHarness.idleUntil(20) { listOf("Message from the passenger", "Please wait at the gate").all { AppHarness.onScreen(activity, it) } })
    }

    /** The backend's penalty and face-check events reach the dashboard: a ban from offers shows its modal with the count, a face-check request opens the face check. */
    @Test
    fun penaltyAndFaceCheckEventsReachTheDashboard() {
        val (driver, activity) = online("09120000116")
        backend.sendEvent(driver, "driver_penalty_banned", mapOf("rejected_offers" to 7, "remained_offers" to 0))
        assertTrue(AppHarness.idleUntil(20) { listOf("You are banned from offers", "Rejected offers 7").all { AppHarness.onScreen(activity, it) } })
        backend.sendEvent(driver, "need_face_recognition", emptyMap<String, Any>())
        assertTrue(AppHarness.idleUntil(20) { unit<FacialBiometricsInteractor>() != null })
    }

    /** The rating report, opened from the performance report's "See your rating", shows the average, label and count of the passengers' ratings; back closes it. */
    @Test
    fun theRatingReportShowsThePassengersRatings() {
        val driver = AppHarness.signIn("09120000109")
        listOf(5, 5, 4, 5, 4).forEach { backend.rateDriver(driver, DriverRating(it, positiveReasons = listOf("Polite"), comment = "Good driver $it")) }
        AppHarness.prepareDevice()
        locatedDevice()
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.idleUntil(30) { unit<DashboardPresenter>() != null })
        (unit<DashboardPresenter>()!!.router as DashboardRouter).attachPerformanceReport()
        assertTrue(AppHarness.idleUntil(10) { unit<PerformanceReportInteractor>() != null })
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "See your rating") })
        AppHarness.click(activity, "See your rating")
        assertTrue(AppHarness.idleUntil(20) { listOf("Your rating is ٤٫٦", "Excellent", "From your last 5 ratings").all { AppHarness.onScreen(activity, it) } })
        assertEquals(1, backend.calls.count { it == "GET /jajoo/v1/driver/rating/details" })
        activity.onBackPressed()
        assertTrue(AppHarness.idleUntil { !AppHarness.onScreen(activity, "Your rating is") && !unit<PerformanceReportInteractor>()!!.router.isAttachRatingReport() })
    }

    /**
     * On a phone the in-ride sheet shows the passenger's whole name beside Chat and Call, not cut at the bottom of its row
     * (native graphics: the default mode's text is too narrow to wrap).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePassengersWholeNameShowsBesideChatAndCallOnAPhone() {
        val (driver, activity) = online("09120000121")
        accept(offered(driver, activity, RideRequest(passengerName = "Zainab Kareem")))
        assertTrue(AppHarness.idleUntil(10) { listOf("Zainab Kareem", "Chat", "Call").all { AppHarness.onScreen(activity, it) } })
        assertFalse(AppHarness.cutOff(activity, "Zainab Kareem"))
    }
}

package cab.snapp.driver

import cab.snapp.driver.AppHarness.locatedDevice
import cab.snapp.driver.AppHarness.unit
import android.Manifest.permission
import android.app.Activity
import android.app.INotificationManager
import android.app.NotificationManager
import android.media.AudioManager
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import app.core.AckableEvent
import app.core.CallInteractor
import app.core.ChatUser
import app.core.Cheetah
import app.core.ChatPopUpController
import app.core.InCallPresenter
import app.core.InRideInteractor
import app.core.OfferEvent
import app.core.OfferInteractor
import app.core.PostCallFeedBackController
import app.core.RideChatPresenter
import backend.ChatMessage
import backend.Driver
import backend.Ride
import backend.callServer
import backend.chat
import backend.dashboard
import backend.dispatchOffer
import backend.eventsTopic
import backend.heliographReceiveTopic
import backend.passengerCalls
import backend.passengerHangsUp
import backend.passengerWrites
import backend.requestRide
import cab.snapp.cheetah_module.model.UserType
import cab.snapp.driver.ride.units.inride.network.BalyNetworkCheetahApiService
import cab.snapp.driver.ride.units.inride.network.CheetahRequestApiImpl
import cab.snapp.eventmanager.Event
import cab.snapp.snapp_core_messaging.model.TextContent
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The chat and call features during a ride and the rules they rest on. */
class ChatCallTest : AppTest() {
    private val backend get() = AppHarness.backend

    private lateinit var screen: ActivityController<Activity>

    /** The next test's device has its own notification service (see [inAppCall]). */
    @After
    fun ownNotificationService() = ReflectionHelpers.setStaticField(NotificationManager::class.java, "sService", null)

    /**
     * [phone]'s driver, available at the start, on a device with location, microphone and phone
     * state allowed, accepts a passenger's ride on the offer screen: the online unit attaches the
     * in-ride unit as after any accept. [given] sets the server up before the start.
     */
    private fun inRide(phone: String, given: () -> Unit = {}): Triple<Activity, Driver, Ride> {
        val driver = AppHarness.signIn(phone).also { backend.dashboard(it).status = 1 }
        given()
        AppHarness.prepareDevice()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_BACKGROUND_LOCATION,
            permission.RECORD_AUDIO, permission.READ_PHONE_STATE,
        )
        locatedDevice()
        val activity = AppHarness.launch().also { screen = it }.get()
        assertTrue(AppHarness.idleUntil(60) { AppHarness.hears(eventsTopic(driver)) })
        val ride = backend.dispatchOffer(driver)
        assertTrue(AppHarness.idleUntil(30) { unit<OfferInteractor>() != null })
        unit<OfferInteractor>()!!.state.presenterHandler.handleEvent(OfferEvent.OfferAccepted(ride.id))
        assertTrue(AppHarness.idleUntil(30) { unit<InRideInteractor>() != null && AppHarness.onScreen(activity, ride.request.passengerName) })
        return Triple(activity, driver, ride)
    }

    /** The in-app call on (the server's A/B switch), the ringing time cut to [ringingSeconds]. */
    private fun inAppCall(ringingSeconds: Int = 30) {
        // The device lets the app show calls full screen (Android 14's full-screen intent permission, which calling apps get).
        val real = NotificationManager.getService()
        ReflectionHelpers.setStaticField(
            NotificationManager::class.java, "sService",
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotificationManager::class.java)) { _, method, args ->
                if (method.name == "canUseFullScreenIntent") true else method.invoke(real, *args.orEmpty())
            },
        )
        backend.callServer().apply { sessions.clear(); rates.clear() }
        backend.config.getAsJsonObject("ab_test").addProperty("inapp.call.driver", true)
        backend.config.getAsJsonObject("heliograph").addProperty("ringing_timeout", ringingSeconds)
    }

    /** The call button, by its word, opens the type picker; the in-app call goes out through the call server. */
    private fun callThroughPicker(activity: Activity) {
        assertTrue(AppHarness.idleUntil { unit<CallInteractor>() != null && "Call" in AppHarness.texts(activity) })
        AppHarness.click(activity, "Call", exact = true)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Choose how to call") && AppHarness.drawn(activity, "Internet call") })
        AppHarness.click(activity, "Internet call")
        assertTrue(AppHarness.idleUntil { backend.callServer().sessions.isNotEmpty() })
        // The picker leaves with the choice: it doesn't stay over the in-call screen.
        assertTrue(AppHarness.idleUntil { !AppHarness.onScreen(activity, "Choose how to call") })
    }

    /** The chat button, by its word, opens the ride chat; the driver's text reaches the chat server and the passenger's answer shows in it; back closes it. */
    @Test
    fun rideChatSendsTheDriversTextAndShowsThePassengersAnswer() {
        val (activity, driver, ride) = inRide("09120000301")
        assertTrue(AppHarness.idleUntil { "Chat" in AppHarness.texts(activity) })
        AppHarness.click(activity, "Chat", exact = true)
        // Loaded (the quick replies come after the messages): a load still on its way would replace what is sent now.
        assertTrue(AppHarness.idleUntil { unit<RideChatPresenter>() != null && AppHarness.onScreen(activity, "No messages yet") && AppHarness.onScreen(activity, "I'm on my way.") })
        AppHarness.type(activity, "I am at the gate")
        AppHarness.click(activity, "➤")
        assertTrue(AppHarness.idleUntil { backend.chat(ride.id).map { it.sender to it.text } == listOf("driver" to "I am at the gate") && AppHarness.onScreen(activity, "I am at the gate") })
        backend.passengerWrites(driver, ride.id, "Coming down now")
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Coming down now") })
        assertTrue(AppHarness.onScreen(activity, "I am at the gate"))
        // With the chat open the message needs no pop-up.
        assertNull(unit<ChatPopUpController>())
        // Back closes the chat.
        activity.onBackPressed()
        assertTrue(AppHarness.idleUntil { unit<RideChatPresenter>() == null && !AppHarness.onScreen(activity, "Coming down now") })
    }

    /** A passenger's message while the chat is closed comes as a pop-up (the chat button marked unread), whose quick reply reaches the passenger. */
    @Test
    fun aPassengerMessageWithTheChatClosedComesAsAPopUpWithQuickReplies() {
        val (activity, driver, ride) = inRide("09120000302")
        backend.passengerWrites(driver, ride.id, "Which car are you?")
        assertTrue(AppHarness.idleUntil { unit<ChatPopUpController>() != null && AppHarness.onScreen(activity, "Message from the passenger") && AppHarness.onScreen(activity, "I have arrived.") })
        assertTrue(AppHarness.onScreen(activity, "Which car are you?"))
        assertNull(unit<RideChatPresenter>())
        assertTrue(unit<InRideInteractor>()!!.state.value.hasUnreadChatMessages)
        AppHarness.click(activity, "I have arrived.")
        AppHarness.click(activity, "Send")
        assertTrue(AppHarness.idleUntil { backend.chat(ride.id).last().let { it.sender == "driver" && it.text == "I have arrived." } })
    }

    /** A quick reply picked in the pop-up after the chat server was out of reach still reaches the passenger. */
    @Test
    fun aQuickReplyPickedAfterTheChatServerWasOutOfReachIsSent() {
        val (activity, driver, ride) = inRide("09120000309")
        backend.passengerWrites(driver, ride.id, "Which car are you?")
        assertTrue(AppHarness.idleUntil { unit<ChatPopUpController>() != null && AppHarness.onScreen(activity, "I have arrived.") })
        val cheetah = unit<ChatPopUpController>()!!.cheetah
        backend.outage = 503
        backend.passengerWrites(driver, ride.id, "Hello?")
        assertTrue(AppHarness.idleUntil { !cheetah.isConnected })
        backend.outage = 0
        AppHarness.click(activity, "I have arrived.")
        AppHarness.click(activity, "Send")
        assertTrue(AppHarness.idleUntil { backend.chat(ride.id).last().let { it.sender == "driver" && it.text == "I have arrived." } })
    }

    /** An in-app call rings, the passenger answers, the driver mutes, takes the speaker, hangs up and rates the call. */
    @Test
    fun anInAppCallIsAnsweredHungUpAndRated() {
        val (activity, _, _) = inRide("09120000303") { inAppCall() }
        callThroughPicker(activity)
        val session = backend.callServer().sessions.single()
        assertTrue(AppHarness.idleUntil { session.state == "answered" && unit<InCallPresenter>()?.uiState?.value?.callDuration?.let { it >= 0 } == true })
        assertTrue(AppHarness.onScreen(activity, "End call") && AppHarness.onScreen(activity, "Mute"))
        AppHarness.clickIcon(activity, "Mute")
        assertFalse(unit<InCallPresenter>()!!.dakal.get().getMediaController().track!!.enabled())
        AppHarness.clickIcon(activity, if (AppHarness.onScreen(activity, "Speaker")) "Speaker" else "Phone")
        AppHarness.click(activity, "Speaker", last = true)
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java).isSpeakerphoneOn)
        AppHarness.clickIcon(activity, "End call")
        assertTrue(AppHarness.idleUntil { session.state == "hangup" && unit<PostCallFeedBackController>() != null })
        assertEquals(listOf("offer", "hangup"), session.driverSignals.filter { it != "candidate" })
        AppHarness.click(activity, "👍")
        assertTrue(AppHarness.idleUntil { backend.callServer().rates.isNotEmpty() })
        backend.callServer().rates.single().let {
            assertEquals(3, it.get("rate").asInt)
            assertEquals(session.sessionId, it.get("session_id").asString)
        }
    }

    /**
     * A passenger who doesn't answer: once the ringing time is up the call is cancelled and the in-call screen offers to call again;
     * on a phone it keeps the passenger's name and the call's state in sight above its buttons.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun anUnansweredCallIsCancelledWhenTheRingingTimeIsUp() {
        backend.callServer().passengerAnswers = false
        try {
            val (activity, _, ride) = inRide("09120000304") { inAppCall(ringingSeconds = 2) }
            callThroughPicker(activity)
            val session = backend.callServer().sessions.single()
            assertTrue(AppHarness.idleUntil { session.state == "cancel" })
            assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "The call couldn't connect") })
            assertTrue(AppHarness.onScreen(activity, "Call again"))
            AppHarness.idleUntil(1) { false }
            assertTrue(AppHarness.drawn(activity, ride.request.passengerName) && AppHarness.drawn(activity, "The call couldn't connect"))
            assertNull(unit<PostCallFeedBackController>())
        } finally {
            backend.callServer().passengerAnswers = true
        }
    }

    /**
     * The ride chat's messages (the chat client as the in-ride unit makes it, over a stream of
     * events): the chat server's order is kept, a passenger message heard twice (by MQTT and again
     * by polling) is kept once, another ride's message is not fetched, the chat stays unread until
     * the driver looks at it, and a text the chat server can't take is not kept.
     */
    @Test
    fun chatMessagesKeepTheServersOrderOnceEachAndAreUnreadUntilSeen() {
        val driver = AppHarness.signIn("09120000305")
        val ride = backend.requestRide()
        backend.chat(ride.id) += ChatMessage("m0", "driver", "I am outside", 1L)
        backend.passengerWrites(driver, ride.id, "Coming")
        val events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
        val cheetah = Cheetah(RuntimeEnvironment.getApplication(), CheetahRequestApiImpl(service(BalyNetworkCheetahApiService::class.java)), events, MutableSharedFlow())
        val messages = cheetah.coreMessaging.messageRepository.getMessages(ride.id)
        fun texts() = messages.value.map { (it.messageContent as TextContent).text }
        fun unread() = booleanArrayOf(false).also { r -> cheetah.hasUnreadMessages(ride.id) { r[0] = it } }[0]
        fun heard(rideId: String, id: String) = runBlocking {
            events.emit(AckableEvent("e-$id", Cheetah.PASSENGER_MESSAGE, JsonObject().apply { addProperty("ride_id", rideId); addProperty("message_id", id) }))
        }
        fun latestFetches() = backend.calls.count { it.endsWith("/messages/latest") }

        cheetah.initMessagingForRide(ride.id, ChatUser(UserType.DRIVER), ChatUser(UserType.PASSENGER, "Ali"))
        assertTrue(AppHarness.idleUntil { texts() == listOf("I am outside", "Coming") && events.subscriptionCount.value > 0 })
        val third = backend.passengerWrites(driver, ride.id, "Blue car?")
        repeat(2) { heard(ride.id, third.id) }
        assertTrue(AppHarness.idleUntil { latestFetches() == 2 })
        AppHarness.idleUntil(1) { false }
        assertEquals(listOf("I am outside", "Coming", "Blue car?"), texts())
        assertTrue(unread())
        heard("R-other", "x")
        AppHarness.idleUntil(1) { false }
        assertEquals(2, latestFetches())

        cheetah.onActive()
        assertFalse(unread())
        heard(ride.id, backend.passengerWrites(driver, ride.id, "Thanks").id)
        assertTrue(AppHarness.idleUntil { texts().last() == "Thanks" })
        assertFalse(unread())

        backend.outage = 503
        cheetah.findChat(ride.id)!!.sendTextMessage("On my way")
        assertTrue(AppHarness.idleUntil { !cheetah.isConnected })
        backend.outage = 0
        assertEquals("Thanks", texts().last())
        assertEquals("Thanks", backend.chat(ride.id).last().text)
    }

    /**
     * A passenger's in-app calls: one rings on the in-call screen (answer or decline); a second
     * call meanwhile is answered busy; one the passenger gives up counts as missed, one the driver
     * declines does not; the in-ride call button shows the count.
     */
    @Test
    fun incomingCallsRingAndOnlyThoseThePassengerGivesUpCountAsMissed() {
        val (activity, driver, ride) = inRide("09120000306") { inAppCall() }
        assertTrue(AppHarness.idleUntil { unit<CallInteractor>() != null && AppHarness.hears(heliographReceiveTopic(driver)) })
        fun missed() = unit<CallInteractor>()!!.dataProvider.missedCallsCount
        val givenUp = backend.passengerCalls(driver, ride.id)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Answer") && AppHarness.onScreen(activity, "Decline") })
        val meanwhile = backend.passengerCalls(driver, ride.id)
        assertTrue(AppHarness.idleUntil { meanwhile.state == "busy" })
        backend.passengerHangsUp(givenUp)
        assertTrue(AppHarness.idleUntil { missed() == 1 })
        // The in-ride call button shows the missed call.
        assertTrue(AppHarness.idleUntil { "١" in AppHarness.texts(activity) })

        AppHarness.idleUntil(3) { false }
        val declined = backend.passengerCalls(driver, ride.id)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Decline") })
        AppHarness.clickIcon(activity, "Decline")
        assertTrue(AppHarness.idleUntil { declined.state == "reject" })
        AppHarness.idleUntil(2) { false }
        assertEquals(1, missed())
    }

    /** The call notification, shown with the app in the background: the button of the expanded view whose word is [word] tapped. */
    private fun tapNotification(id: Int, word: String) {
        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertTrue(AppHarness.idleUntil { notifications.getNotification(id)?.bigContentView != null })
        val views = notifications.getNotification(id).bigContentView.apply(context, FrameLayout(context))
        views.touchables.first { (it as? TextView)?.text == word }.performClick()
    }

    /** With the app in the background, the call notification's Answer takes a passenger's ringing call; its End call ends it. */
    @Test
    fun theCallNotificationAnswersAndEndsACall() {
        val (_, driver, ride) = inRide("09120000307") { inAppCall() }
        assertTrue(AppHarness.idleUntil { unit<CallInteractor>() != null && AppHarness.hears(heliographReceiveTopic(driver)) })
        screen.pause().stop()
        val call = backend.passengerCalls(driver, ride.id)
        tapNotification(CallInteractor.CALL_NOTIFICATION_ID, "Answer")
        assertTrue(AppHarness.idleUntil { call.state == "answered" })
        tapNotification(CallInteractor.CALL_NOTIFICATION_ID, "End call")
        assertTrue(AppHarness.idleUntil { call.state == "hangup" })
    }

    /** A call the passenger gives up with the app in the background: its notification's Send a message opens the chat, its Call again calls back. */
    @Test
    fun theMissedCallNotificationOpensTheChatAndCallsAgain() {
        val (_, driver, ride) = inRide("09120000308") { inAppCall() }
        assertTrue(AppHarness.idleUntil { unit<CallInteractor>() != null && AppHarness.hears(heliographReceiveTopic(driver)) })
        screen.pause().stop()
        backend.passengerHangsUp(backend.passengerCalls(driver, ride.id))
        tapNotification(CallInteractor.MISS_CALL_NOTIFICATION_ID, "Send a message")
        assertEquals(Uri.parse(CallInteractor.OPEN_CHAT_DEEP_LINK), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data)
        tapNotification(CallInteractor.MISS_CALL_NOTIFICATION_ID, "Call again")
        assertTrue(AppHarness.idleUntil { backend.callServer().sessions.size == 2 })
    }
}

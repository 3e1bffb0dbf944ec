// Part of the replacement of the app's backend for local runs and tests: the in-app call's server
// ("heliograph") and the passenger's side of a call. The driver's app sends its call signals
// ({"type", "session_id", "ride_id", "sdp", "candidate"}) to its topic driver/<id>/heliograph/general
// and hears on driver/<id>/heliograph, where they come as events of type "heliograph". An offer is
// acknowledged and rings the passenger, who answers after answerDelayMs when passengerAnswers (else
// never: the app gives up and cancels). The passenger can call the driver (passengerCalls) and end
// a call (passengerHangsUp). The ratings the app posts (call/v1/rates) are kept, as are the
// passenger's calls the driver missed, by ride (call/v1/rides/{hri}/missed-calls).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

fun heliographReceiveTopic(driver: Driver) = "driver/${driver.id}/heliograph"

fun heliographGeneralTopic(driver: Driver) = "driver/${driver.id}/heliograph/general"

/** One call; [state] is ringing, answered, or how it ended (cancel, reject, hangup, busy). */
class CallSession(val driver: Driver, val sessionId: String, val rideId: String?, val driverCalls: Boolean) {
    @Volatile
    var state = "ringing"

    /** The signal types the driver's app sent in this call, in order. */
    val driverSignals = mutableListOf<String>()
}

/** The call server's state; tests may set how the passenger behaves. */
class CallServer {
    @Volatile
    var passengerAnswers = true
    var answerDelayMs = 1500L
    val sessions = mutableListOf<CallSession>()

    /** The ratings posted: {"rate", "session_id", "driver"}. */
    val rates = mutableListOf<JsonObject>()
    val missedCalls = mutableMapOf<String, Int>()
    internal var client: Mqtt5AsyncClient? = null
    internal val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "call-server").apply { isDaemon = true } }
}

private val callStore = WeakHashMap<Backend, CallServer>()

fun Backend.callServer(): CallServer = synchronized(callStore) { callStore.getOrPut(this) { CallServer() } }

/** The passenger calls [driver] about ride [rideId]; gives the call. */
fun Backend.passengerCalls(driver: Driver, rideId: String): CallSession {
    val session = CallSession(driver, UUID.randomUUID().toString(), rideId, driverCalls = false)
    synchronized(this) { callServer().sessions += session }
    signal(session, "offer", sdp = sdp("offer"))
    return session
}

/** The passenger ends [session]: gives up a ringing call (a missed call) or hangs up. */
fun Backend.passengerHangsUp(session: CallSession) {
    val ringing = session.state == "ringing"
    session.state = if (ringing) "cancel" else "hangup"
    if (ringing && !session.driverCalls) session.rideId?.let { missedCall(it) }
    signal(session, session.state)
}

private fun Backend.missedCall(rideId: String) = synchronized(this) {
    callServer().missedCalls.merge(rideId, 1, Int::plus)
}

private fun sdp(type: String) = JsonObject().apply {
    addProperty("type", type)
    addProperty("description", "v=0\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\n")
}

/** Sends a signal of the passenger's side to the driver's app. */
private fun Backend.signal(session: CallSession, type: String, sdp: JsonObject? = null) {
    val data = JsonObject().apply {
        addProperty("type", type)
        addProperty("session_id", session.sessionId)
        session.rideId?.let { addProperty("ride_id", it) }
        addProperty("from", "passenger")
        sdp?.let { add("sdp", it) }
    }
    val event = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString())
        addProperty("type", "heliograph")
        add("data", data)
    }
    callServer().client?.publishWith()?.topic(heliographReceiveTopic(session.driver))?.qos(MqttQos.AT_LEAST_ONCE)
        ?.payload(event.toString().toByteArray())?.send()
}

/** A signal from the driver's app on [topic]. */
private fun Backend.onDriverSignal(topic: String, payload: String) {
    val driverId = topic.split('/').getOrNull(1)?.toIntOrNull() ?: return
    val signal = runCatching { JsonParser.parseString(payload).asJsonObject }.getOrNull() ?: return
    val type = signal.get("type")?.asString ?: return
    val sessionId = signal.get("session_id")?.asString ?: return
    val server = callServer()
    val session = synchronized(this) {
        val driver = drivers.values.firstOrNull { it.id == driverId } ?: return
        server.sessions.firstOrNull { it.sessionId == sessionId }
            ?: CallSession(driver, sessionId, signal.get("ride_id")?.asString, driverCalls = true).takeIf { type == "offer" }
                ?.also { server.sessions += it }
            ?: return
    }
    synchronized(session.driverSignals) { session.driverSignals += type }
    when (type) {
        "offer" -> {
            signal(session, "ack")
            signal(session, "ringing")
            if (server.passengerAnswers) server.timer.schedule({
                if (session.state == "ringing") {
                    session.state = "answered"
                    signal(session, "answer", sdp = sdp("answer"))
                }
            }, server.answerDelayMs, TimeUnit.MILLISECONDS)
        }
        "answer" -> session.state = "answered"
        "cancel", "reject", "hangup", "busy" -> {
            if (type == "reject" && !session.driverCalls) session.rideId?.let { missedCall(it) }
            session.state = type
        }
    }
}

/** Hears the drivers' call signals on the broker (see RealtimeApi.kt). */
private fun Backend.startCallSignalling() {
    val client = Mqtt5Client.builder().identifier("backend-calls-${UUID.randomUUID()}")
        .serverHost(BROKER_HOST).serverPort(brokerPort)
        .automaticReconnectWithDefaultConfig()
        .addConnectedListener {
            callServer().client?.subscribeWith()?.topicFilter("driver/+/heliograph/general")?.qos(MqttQos.AT_LEAST_ONCE)
                ?.callback { publish -> onDriverSignal(publish.topic.toString(), publish.payloadAsBytes.toString(Charsets.UTF_8)) }
                ?.send()
        }
        .buildAsync()
    callServer().client = client
    client.connectWith().cleanStart(true).send()
}

/** Stops hearing the drivers' call signals. */
fun Backend.closeCallServer() {
    val server = synchronized(callStore) { callStore.remove(this) } ?: return
    server.timer.shutdownNow()
    server.client?.disconnect()
}

internal fun Backend.callApi() {
    startCallSignalling()
    route("POST", "call/v1/rates", Auth.OPTIONAL) { call ->
        callServer().rates += call.body.deepCopy().apply { call.driver?.let { addProperty("driver", it.id) } }
        JsonObject()
    }
    route("GET", "call/v1/rides/{hri}/missed-calls", Auth.OPTIONAL) { call ->
        mapOf("count" to (callServer().missedCalls[call.params.getValue("hri")] ?: 0))
    }
    route("PUT", "call/v1/rides/{hri}/missed-calls", Auth.OPTIONAL) { call ->
        callServer().missedCalls.remove(call.params.getValue("hri"))
        JsonObject()
    }
}

// Part of the replacement of the app's backend for local runs and tests: the real-time events.
// The boot config of a signed-in driver names the MQTT broker (Debian's mosquitto on localhost,
// started with `mosquitto -d -p 1883`) and the driver's own topics; sendEvent publishes an event
// there as {"id", "type", "data"}, and POST v2/driver/event/ack (the config's "ack_url") keeps the
// app's receipts.
package backend

import com.google.gson.JsonObject
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5BlockingClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import java.util.UUID

/** The broker the app is sent to; the system property mqtt.port sets its port. */
const val BROKER_HOST = "localhost"
val brokerPort: Int = System.getProperty("mqtt.port", "1883").toInt()

private val publishers = mutableMapOf<Backend, Mqtt5BlockingClient>()

fun eventsTopic(driver: Driver) = "driver/${driver.id}/events"

fun locationTopic(driver: Driver) = "driver/${driver.id}/location"

/** The "real-time" object of [driver]'s boot config. */
fun realTime(driver: Driver) = JsonObject().apply {
    add("emq", JsonObject().apply {
        addProperty("protocol", "tcp")
        addProperty("host", BROKER_HOST)
        addProperty("port", brokerPort.toString())
        addProperty("tls", false)
        addProperty("ping_intval", 30)
        addProperty("timeout", 10)
        addProperty("clean_session", true)
        add("topics", JsonObject().apply {
            add("events", topic(eventsTopic(driver), 0, 1))
            add("location", topic(locationTopic(driver), 10, 0))
            add("heliograph_receive", topic(heliographReceiveTopic(driver), 0, 1))
            add("heliograph_general", topic(heliographGeneralTopic(driver), 0, 1))
        })
    })
}

private fun topic(name: String, interval: Int, qos: Int) = JsonObject().apply {
    addProperty("interval", interval)
    addProperty("name", name)
    addProperty("qos", qos)
}

/** Publishes an event of [type] to [driver]'s events topic; gives the event's id. */
fun Backend.sendEvent(driver: Driver, type: String, data: Any?): String {
    val id = UUID.randomUUID().toString()
    val event = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", type)
        add("data", gson.toJsonTree(data))
    }
    val client = synchronized(publishers) {
        publishers.getOrPut(this) {
            Mqtt5Client.builder().identifier("backend-$id").serverHost(BROKER_HOST).serverPort(brokerPort)
                .buildBlocking().also { it.connect() }
        }
    }
    client.publishWith().topic(eventsTopic(driver)).qos(MqttQos.AT_LEAST_ONCE)
        .payload(gson.toJson(event).toByteArray()).send()
    return id
}

/** Closes the connection [sendEvent] opened, if any. */
fun Backend.closePublisher() {
    synchronized(publishers) { publishers.remove(this) }?.disconnect()
}

internal fun Backend.realtimeApi() {
    route("POST", "v2/driver/event/ack", Auth.OPTIONAL) { call ->
        synchronized(acks) { acks += call.body }
        JsonObject()
    }
}

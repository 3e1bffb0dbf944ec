/*
 * Carries call signalling over an MQTT connection. Incoming events are filtered and parsed into
 * CallSignal, and outgoing signals are published as Gson JSON. setTopics, connect and release
 * share the stored topic names and the subscribed flag. socketState clears that flag and calls
 * connect on every successful connect, so the subscription is renewed after a reconnect.
 */
package app.core

import cab.snapp.call.units.call.model.local.HeliographTopicEntity
import cab.snapp.dakal.model.SocketState
import cab.snapp.eventmanager.Event
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Call signals over the app's MQTT connection: the call server's reach the app as events of type
 * [SIGNAL_EVENT] on the receive topic (subscribed here); the app's go to the general topic.
 */
class DakalSignallingAdapter(
    private val eventManagerActions: Flow<EventManagerAction>,
    private val eventsSubject: Flow<Event>,
    private val mqttConnection: MqttConnection,
) : SignallingAdapter {
    private val gson = Gson()
    private var receiveTopic: String? = null
    private var generalTopic: String? = null
    private var subscribed = false

    /**
     * runCatching turns a Gson parse failure into null, so mapNotNull drops a malformed signal
     * instead of ending the flow.
     */
    override val signals: Flow<CallSignal> = eventsSubject.mapNotNull { event ->
        (event as? AckableEvent)?.takeIf { it.eventType == SIGNAL_EVENT }?.data
            ?.let { runCatching { gson.fromJson(it, CallSignal::class.java) }.getOrNull() }
    }

    override val socketState: Flow<SocketState> = eventManagerActions.mapNotNull { action ->
        when (action) {
            is ConnectSucceededEvent -> SocketState.CONNECTED.also { subscribed = false; connect() }
            is DisconnectedEvent -> SocketState.DISCONNECTED
            else -> null
        }
    }

    override fun setTopics(topics: HeliographTopicEntity?) {
        receiveTopic = topics?.receiveTopic
        generalTopic = topics?.generalTopic
    }

    override fun connect() {
        // Without a receive topic nothing happens. Without a connection the call does nothing, and
        // the next ConnectSucceededEvent retries.
        val topic = receiveTopic ?: return
        if (!subscribed && mqttConnection.isConnected()) {
            mqttConnection.subscribe(topic(topic))
            subscribed = true
        }
    }

    override fun send(signal: CallSignal): Boolean {
        val topic = generalTopic ?: return false
        // false means nothing was published; true only means publish was called.
        if (!mqttConnection.isConnected()) return false
        mqttConnection.publish(gson.toJson(signal), topic(topic))
        return true
    }

    override fun release() {
        // The flag is cleared in every case, but the topics stay, so a later connect() subscribes
        // to the same receive topic.
        receiveTopic?.takeIf { subscribed && mqttConnection.isConnected() }?.let { mqttConnection.unsubscribe(topic(it)) }
        subscribed = false
    }

    private fun topic(name: String) = object : MqttConnection.Topic {
        override val name: String = name
        // QoS 1 in MQTT means at-least-once delivery, so a signal can arrive more than once.
        override val qos: Int = 1
    }

    companion object {
        /** The event type of a call signal from the call server. */
        const val SIGNAL_EVENT = "heliograph"
    }
}

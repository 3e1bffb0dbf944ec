/*
 * Wraps a HiveMQ MQTT 5 async client as an MqttConnection. It connects, disconnects, publishes and
 * subscribes, reports each outcome as an event on the action stream, and turns incoming JSON
 * messages into AckableEvent objects on the event stream. Every state change runs through
 * withLock, which launches a coroutine on the IO launcher and holds one mutex, so callers return
 * at once and transitions apply one at a time. A ConnectionState with ordered numeric values gates
 * each request, and the client's connected and disconnected callbacks move the state further.
 * onRegister must run before anything reads the state, and every connect builds a fresh client.
 */
package app.core

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5ConnAckException
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAck
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

/**
 * Suppresses Android lint's API-level check, which would flag CompletableFuture and Consumer, both
 * available only from API level 24.
 */
@SuppressLint("NewApi")
class HiveMQTTConnection(
    connectionConfig: MqttConnection.ConnectionConfig,
    gson: Gson,
    key: String,
    listener: MqttListener? = null,
) :
    MqttConnection(gson, connectionConfig, key, listener),
    MqttClientConnectedListener,
    MqttClientDisconnectedListener,
    Consumer<Mqtt5Publish> {

    /**
     * Set first by onRegister; a locked action that runs before that throws
     * UninitializedPropertyAccessException inside its coroutine rather than at the caller.
     */
    private lateinit var connectionState: ConnectionState

    /**
     * Rebuilt by every connect; onDisconnected compares its config by identity to tell the current
     * client from a replaced one.
     */
    private var mqttClient: Mqtt5AsyncClient? = null

    /**
     * Future of the latest connect message; cancelAck cancels and clears it when authorization
     * fails or a new username is requested.
     */
    private var connectAck: CompletableFuture<Mqtt5ConnAck>? = null

    /**
     * Built on first access; onDestroy cancels it and resets it once disconnect finishes, so a
     * later call gets a new launcher on a new IO scope.
     */
    private val coroutineScopeLazy: ResettableLazy<TaggedJobLauncher> = resettableLazy {
        TaggedJobLauncher(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Serializes the state transitions; it is not reentrant, but since withLock launches rather
     * than blocks, a locked action that calls connect() only queues another coroutine.
     */
    private val mutex = Mutex()

    /**
     * Ignored once DESTROYING or DESTROYED. The launcher is cancelled before the state changes;
     * the remaining steps have no suspension point, so they still run. The state reaches DESTROYED
     * only after a successful disconnect, or at once when not connected.
     */
    override fun onDestroy() = withLock {
        if (connectionState.value >= ConnectionState.DESTROYING.value) {
            return@withLock
        }
        coroutineScopeLazy.value.cancel()
        connectionState = ConnectionState.DESTROYING
        disconnectThen {
            connectionState = ConnectionState.DESTROYED
            coroutineScopeLazy.reset()
        }
    }

    /**
     * DISCONNECTED is the starting state that lets connect proceed.
     */
    override fun onRegister() {
        connectionState = ConnectionState.DISCONNECTED
    }

    /**
     * Accepted only from UN_AUTHORIZED, DISCONNECTING or DISCONNECTED (values 3 to 5); for example
     * a call while CONNECTED (1) or DESTROYED (7) does nothing. An already connected client is
     * disconnected first, and the new client is built only if that disconnect succeeds.
     */
    override fun connect() = withLock {
        if (connectionState.value > ConnectionState.RECONNECTING.value
            && connectionState.value < ConnectionState.DESTROYING.value) {
            connectionState = ConnectionState.CONNECTING
            coroutineScopeLazy.value.launchByTag(CONNECTION_JOB_TAG) {
                disconnectThen {
                    buildMqttClient()
                    // Credentials are given again on the connect message, alongside clean start
                    // and keep alive from the config; the future is kept so cancelAck can stop it.
                    connectAck = mqttClient?.connectWith()
                        ?.simpleAuth()?.username(connectionConfig.username())
                        ?.password(connectionConfig.password.toByteArray())?.applySimpleAuth()
                        ?.cleanStart(connectionConfig.shouldCleanSession)
                        ?.keepAlive(connectionConfig.pingInterval)
                        ?.send()
                    connectAck?.joinCoroutine(this)
                }?.joinCoroutine(this)
            }
        }
    }

    /**
     * Ignored from DISCONNECTING upward (value 4 or more). The empty action means nothing follows
     * the disconnect; onConnected and onDisconnected read DISCONNECTING to undo a connect still in
     * flight and to turn off automatic reconnect.
     */
    override fun disconnect() = withLock {
        if (connectionState.value >= ConnectionState.DISCONNECTING.value) {
            return@withLock
        }
        connectionState = ConnectionState.DISCONNECTING
        coroutineScopeLazy.value.launchByTag(CONNECTION_JOB_TAG) {
            disconnectThen {
            }?.joinCoroutine(this)
        }
    }

    /**
     * Accepted only from CONNECTING, CONNECTED, RECONNECTING or UN_AUTHORIZED (values 0 to 3). The
     * pending connect is cancelled at once; connect() accepts UN_AUTHORIZED because 3 is above
     * RECONNECTING's 2.
     */
    override fun connectWithNewUsername() = withLock {
        if (connectionState.value > ConnectionState.UN_AUTHORIZED.value) {
            return@withLock
        }
        connectionState = ConnectionState.UN_AUTHORIZED

        cancelAck()

        coroutineScopeLazy.value.launchByTag(CONNECTION_JOB_TAG) {
            disconnectThen {
                // Rechecked because the action runs later, in the job or on the disconnect
                // completion thread, after other locked actions may have moved the state.
                if (connectionState.value == ConnectionState.UN_AUTHORIZED.value) {
                    connect()
                }
            }?.joinCoroutine(this)
        }
    }

    // Disconnects first when connected, then runs the action; returns the disconnect future, or null when not connected.
    fun disconnectThen(action: () -> Unit): CompletableFuture<Void>? =
        if (isConnected()) {
            // The action runs only after a successful disconnect; on failure a ConnectionFailure
            // is reported and the action is skipped, so, for example, connect then builds no
            // client. The returned future completes after the handler has run.
            mqttClient?.disconnect()?.whenComplete { _, throwable ->
                if (throwable != null) {
                    actionStreamHost.notify(
                        ConnectionFailure(
                            this,
                            throwable
                        )
                    )
                } else {
                    action.invoke()
                }
            }
        } else {
            // Runs on the caller's thread before returning, so a null result means the action is
            // already done.
            action.invoke()
            null
        }

    // Runs the action on the connection scope while holding the mutex.
    private fun withLock(action: () -> Unit) {
        // Returns as soon as the coroutine is launched; the action runs later on an IO thread, so
        // the methods built on this have not done their work when they return.
        coroutineScopeLazy.value.launch {
            mutex.withLock {
                action.invoke()
            }
        }
    }

    /**
     * A missing client, or any exception while reading its state, counts as not connected.
     */
    override fun isConnected() = try {
        mqttClient?.state?.isConnected == true
    } catch (t: Throwable) {
        false
    }

    /**
     * Handled under the lock like the requests. A connect that completes after disconnect or
     * destroy was asked for is undone and not reported. The reconnect flag is true when the
     * previous state was RECONNECTING or UN_AUTHORIZED, for example after an automatic reconnect
     * that followed a dropped connection.
     */
    override fun onConnected(context: MqttClientConnectedContext) {
        withLock {
            val oldState = connectionState
            if (oldState == ConnectionState.DISCONNECTING || oldState.value >= ConnectionState.DESTROYING.value) {
                mqttClient?.disconnect()
                return@withLock
            }
            connectionState = ConnectionState.CONNECTED
            actionStreamHost.notify(
                ConnectSucceededEvent(
                    this@HiveMQTTConnection,
                    reconnect = (oldState == ConnectionState.RECONNECTING || oldState == ConnectionState.UN_AUTHORIZED),
                    serverHost = context.clientConfig.serverHost,
                )
            )
        }
    }

    override fun onDisconnected(context: MqttClientDisconnectedContext) {
        // A client that connect has replaced, or one whose disconnect or destroy was asked for,
        // reconnects no more: a client that is not connected can only be stopped here.
        if (context.clientConfig !== mqttClient?.config) {
            context.reconnector.reconnect(false)
            return
        }
        // Decided in the callback itself, before the asynchronous lock, using the state as it
        // stands now without the mutex.
        if (connectionState.value >= ConnectionState.DISCONNECTING.value) context.reconnector.reconnect(false)
        withLock {
            // True only when the broker's CONNACK refused the connection with NOT_AUTHORIZED.
            val unAuthorized = (context.cause as? Mqtt5ConnAckException)
                ?.mqttMessage?.reasonCode == Mqtt5ConnAckReasonCode.NOT_AUTHORIZED

            val oldState = connectionState
            // DISCONNECTING becomes DISCONNECTED, DESTROYING or DESTROYED become DESTROYED, and an
            // auth refusal or a pending new-username request becomes UN_AUTHORIZED. Anything else,
            // such as a drop while CONNECTED, becomes RECONNECTING while automatic reconnect goes
            // on.
            connectionState =
                if (oldState == ConnectionState.DISCONNECTING)
                    ConnectionState.DISCONNECTED
                else if (oldState.value >= ConnectionState.DESTROYING.value)
                    ConnectionState.DESTROYED
                else if (oldState == ConnectionState.UN_AUTHORIZED || unAuthorized)
                    ConnectionState.UN_AUTHORIZED
                else ConnectionState.RECONNECTING
            // Stops waiting on a connect the broker has refused.
            if (unAuthorized) {
                cancelAck()
            }

            actionStreamHost.notify(
                DisconnectedEvent(
                    this@HiveMQTTConnection,
                    context.cause,
                    unAuthorized
                )
            )
        }
    }

    /**
     * Publish never retains. Without a connection, the error event and the false callback happen
     * at once; otherwise they follow the send future. A QoS code outside 0 to 2 makes fromCode
     * return null and falls back to EXACTLY_ONCE; for example, code 5 sends at QoS 2.
     */
    override fun publish(message: String, topic: Topic, listener: PublishOptions?) {
        if (!isConnected()) {
            actionStreamHost.notify(
                ConnectionErrorEvent(
                    this@HiveMQTTConnection,
                    message,
                    IllegalStateException("Disconnected"),
                    topic
                )
            )
            listener?.onPublish(false)
        } else {
            mqttClient?.publishWith()
                ?.topic(topic.name)
                ?.payload(message.toByteArray())
                ?.qos(MqttQos.fromCode(topic.qos) ?: MqttQos.EXACTLY_ONCE)
                ?.retain(false)
                ?.send()?.whenComplete { _, throwable ->
                    if (throwable != null) {
                        actionStreamHost.notify(
                            ConnectionErrorEvent(
                                this@HiveMQTTConnection,
                                message,
                                throwable,
                                topic
                            )
                        )
                        listener?.onPublish(false)
                    } else {
                        actionStreamHost.notify(
                            PublishSucceededEvent(
                                this@HiveMQTTConnection,
                                message,
                                topic
                            )
                        )
                        listener?.onPublish(true)
                    }
                }
        }
    }

    /**
     * Incoming messages on the filter go to accept. Errors thrown while building or sending, such
     * as for an invalid filter, are caught and reported like a failed future; success emits
     * ConnectionTopicEvent.
     */
    override fun subscribe(topic: Topic) {
        if (!isConnected()) {
            actionStreamHost.notify(
                SubscribeFailedEvent(
                    this@HiveMQTTConnection, topic,
                    IllegalStateException("Disconnected")
                )
            )
            return
        }
        try {
            mqttClient
                ?.subscribeWith()
                ?.topicFilter(topic.name)
                ?.qos(MqttQos.fromCode(topic.qos) ?: MqttQos.EXACTLY_ONCE)
                ?.callback(this@HiveMQTTConnection)
                ?.send()
                ?.whenComplete { _, throwable ->
                    if (throwable != null) {
                        actionStreamHost.notify(
                            SubscribeFailedEvent(
                                this@HiveMQTTConnection,
                                topic,
                                throwable
                            )
                        )
                    } else {
                        actionStreamHost.notify(
                            ConnectionTopicEvent(
                                this@HiveMQTTConnection,
                                topic
                            )
                        )
                    }
                }
        } catch (throwable: Exception) {
            actionStreamHost.notify(
                SubscribeFailedEvent(
                    this@HiveMQTTConnection,
                    topic,
                    throwable
                )
            )
        }
    }

    /**
     * Mirrors subscribe: success emits ConnectionTopicKey, and both synchronous and asynchronous
     * failures emit UnsubscribeFailedEvent.
     */
    override fun unsubscribe(topic: Topic) {
        if (!isConnected()) {
            actionStreamHost.notify(
                UnsubscribeFailedEvent(
                    this@HiveMQTTConnection,
                    topic,
                    IllegalStateException("Disconnected")
                )
            )
            return
        }
        try {
            mqttClient?.unsubscribeWith()
                ?.topicFilter(topic.name)
                ?.send()
                ?.whenComplete { _, throwable ->
                    if (throwable != null) {
                        actionStreamHost.notify(
                            UnsubscribeFailedEvent(
                                this@HiveMQTTConnection,
                                topic,
                                throwable
                            )
                        )
                    } else {
                        actionStreamHost.notify(
                            ConnectionTopicKey(
                                this@HiveMQTTConnection,
                                topic
                            )
                        )
                    }
                }
        } catch (throwable: Exception) {
            actionStreamHost.notify(
                UnsubscribeFailedEvent(
                    this@HiveMQTTConnection,
                    topic,
                    throwable
                )
            )
        }
    }

    /**
     * Called by the client for each message on a subscribed filter. The payload is decoded as
     * UTF-8 and parsed as one AckableEvent, then its channel, ackId and raw text are overwritten.
     * A null parse result, as for an empty payload, sends nothing. Malformed JSON reports
     * PublishParseErrorEvent with the topic, which is read for nothing else.
     */
    override fun accept(publish: Mqtt5Publish) {
        val topicStr = publish.topic.toString()
        val message = publish.payloadAsBytes.toString(Charsets.UTF_8)
        try {
            val sEvent = gson.fromJson(message, AckableEvent::class.java)?.apply {
                channel = "emq"
                ackId = 12
                rawResponse = message
            }
            sEvent?.let {
                eventStreamHost.notify(it)
            }
        } catch (e: Exception) {
            actionStreamHost.notify(
                PublishParseErrorEvent(
                    this@HiveMQTTConnection,
                    topicStr,
                    e
                )
            )
        }
    }

    /**
     * Replaces mqttClient with a new unconnected client that reports to this object's listeners.
     * An empty clientName gives an identifier from System.nanoTime. A non-empty path switches the
     * transport to WebSocket on that path, with TLS on default settings. The connect timeout is in
     * seconds, and the default automatic reconnect is what onDisconnected stops or leaves running.
     */
    private fun buildMqttClient() {
        mqttClient = Mqtt5Client.builder()
            .addConnectedListener(this)
            .addDisconnectedListener(this)
            .identifier(
                connectionConfig.clientName.takeIf { it.isNotEmpty() }
                    ?: "Android_${System.nanoTime()}"
            )
            .serverHost(connectionConfig.host)
            .serverPort(connectionConfig.port)
            .simpleAuth()
            .username(connectionConfig.username())
            .password(connectionConfig.password.toByteArray())
            .applySimpleAuth()
            .apply {
                if (connectionConfig.path.isNotEmpty()) {
                    webSocketConfig()
                        .serverPath(connectionConfig.path)
                        .applyWebSocketConfig()
                        .sslWithDefaultConfig()
                }
            }
            .transportConfig()
            .mqttConnectTimeout(connectionConfig.timeout.toLong(), TimeUnit.SECONDS)
            .applyTransportConfig()
            .automaticReconnectWithDefaultConfig()
            .buildAsync()
    }

    /**
     * Does nothing when no connect is pending; clearing the field leaves nothing for the next call
     * to cancel until connect stores a new future.
     */
    private fun cancelAck() {
        connectAck?.cancel(true)
        connectAck = null
    }

    companion object {
        const val defaultValue = 0
        /**
         * Shared tag for the connect, disconnect and new-username jobs.
         */
        private const val CONNECTION_JOB_TAG = "CONNECTION_JOB_TAG"
    }

    /**
     * Guards compare value numerically, so the order matters: connect needs 3 to 5, disconnect
     * needs below 4, connectWithNewUsername needs at most 3, and destroy needs below 6. Adding or
     * reordering states changes which requests are accepted.
     */
    enum class ConnectionState(val value: Int) {
        CONNECTING(0),
        CONNECTED(1),
        RECONNECTING(2),
        UN_AUTHORIZED(3),
        DISCONNECTING(4),
        DISCONNECTED(5),
        DESTROYING(6),
        DESTROYED(7)
    }
}

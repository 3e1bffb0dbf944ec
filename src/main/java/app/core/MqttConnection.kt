/*
 * Abstract base for an MQTT connection on top of BaseConnection. Starting and stopping through
 * BaseConnection map to connect and disconnect, and subclasses supply those along with subscribe,
 * unsubscribe and publish. ConnectionConfig holds the endpoint and session settings.
 * updateUsername reconnects with a new username only while the connection is starting or started.
 */
package app.core

import cab.snapp.eventmanager.connection.BaseConnection
import cab.snapp.eventmanager.connection.Connection
import com.google.gson.Gson

abstract class MqttConnection(
    protected val gson: Gson,
    val connectionConfig: ConnectionConfig,
    connectionKey: String,
    handler: MqttListener?,
) : BaseConnection(connectionKey, handler) {

    companion object

    interface ConnectionConfig {
        val host: String
        val port: Int
        val path: String
        val protocol: String
        var clientName: String
        val timeout: Int
        var shouldCleanSession: Boolean
        val pingInterval: Int
        /**
         * Held as a function, so each call returns its current value rather than one fixed when
         * the config was made.
         */
        var username: Function0<String>
        val password: String
    }

    interface Topic {
        val name: String
        val qos: Int
    }

    abstract fun connect()

    abstract fun isConnected(): Boolean

    abstract fun disconnect()

    abstract fun connectWithNewUsername()

    abstract fun subscribe(topic: Topic)

    abstract fun unsubscribe(topic: Topic)

    abstract fun publish(
        message: String,
        topic: Topic,
        options: PublishOptions? = null
    )

    override fun onStart() {
        connect()
    }

    override fun onStop() {
        disconnect()
    }

    /**
     * In Stopped or any other state this does nothing.
     */
    fun updateUsername() {
        if (state == Connection.State.Started || state == Connection.State.Starting) {
            connectWithNewUsername()
        }
    }
}

package app.core

import java.net.URI
import java.util.UUID

/**
 * The lazy values of [MqttConfigStore]: [index] 0 gives the MQTT client id, 1 the connection
 * config, which reads the store's latest [EventManagerEntity] on every access.
 */
class MqttConfigStoreLazyInit(private val store: MqttConfigStore, private val index: Int) : () -> Any {

    @Suppress("DEPRECATION")
    override fun invoke(): Any = when (index) {
        0 -> store.sharedPreferencesManager.get<String>(MqttConfigStore.CLIENT_ID_PREF_KEY) ?: "Android_${UUID.randomUUID()}"
        else -> StoreConnectionConfig(store)
    }

    private class StoreConnectionConfig(private val store: MqttConfigStore) : MqttConnection.ConnectionConfig {
        private var cleanSession: Boolean? = null

        private val mqtt: EmqConnectionResponse?
            get() = store.eventManagerEntity.value?.mqtt

        // "host" may be a whole URL such as wss://host:443/mqtt; its parts then fill the rest.
        private val url: MqttUrlModel
            get() {
                val host = mqtt?.host.orEmpty()
                if (!host.contains("://")) return MqttUrlModel(host = host)
                val uri = URI(host)
                return MqttUrlModel(uri.scheme.orEmpty(), uri.host.orEmpty(), if (uri.port < 0) "" else uri.port.toString(), uri.path.orEmpty())
            }

        override val host: String
            get() = url.host.also { if (it.isEmpty()) store.logConfigIssue("MQTT host is empty.") }

        override val port: Int
            get() = mqtt?.port?.toIntOrNull() ?: url.port.toIntOrNull() ?: DEFAULT_PORT

        override val path: String
            get() = url.path

        override val protocol: String
            get() = mqtt?.protocol ?: url.scheme

        override var clientName: String = store.getClientId()

        override val timeout: Int
            get() = mqtt?.timeout ?: 30

        override var shouldCleanSession: Boolean
            get() = cleanSession ?: mqtt?.cleanSession ?: true
            set(value) {
                cleanSession = value
            }

        override val pingInterval: Int
            get() = mqtt?.pingInterval ?: 60

        // The broker knows the driver by the access token of the moment; a refreshed token is
        // taken on the next connect.
        override var username: Function0<String> = { NetworkConfigHolder.tokenAuthenticator?.accessToken.orEmpty() }

        override val password: String
            get() = mqtt?.jwtToken.orEmpty()
    }

    private companion object {
        const val DEFAULT_PORT = 1883
    }
}

/*
 * Carries broker connection settings and moves them to and from a ConfigStoreApi. The secondary
 * constructor reads each field under its companion key and uses the primary constructor's defaults
 * when a value is absent. store writes the fields back under the same keys. Neither path reads or
 * writes jwtToken.
 */
package app.core

data class EmqConnectionResponse(
    var protocol: String? = null,
    var host: String? = null,
    var port: String? = null,
    var tls: Boolean = false,
    var pingInterval: Int = 60,
    var timeout: Int = 30,
    var cleanSession: Boolean = true,
    var channels: EmqChannels? = null,
    var jwtToken: String? = null,
) : BaseResponse() {

    companion object {
        const val PROTOCOL = "protocol"
        const val HOST = "host"
        const val PORT = "port"
        const val TLS = "tls"
        /**
         * The stored key is ping_intval, not the field name, so renaming it would orphan values
         * already saved.
         */
        const val PING_INTERVAL = "ping_intval"
        const val TIMEOUT = "timeout"
        const val CLEAN_SESSION = "clean_session"

        const val TOPICS = "topics"
    }

    constructor(configStoreApi: ConfigStoreApi) : this(
        protocol = configStoreApi.readString(PROTOCOL),
        host = configStoreApi.readString(HOST),
        port = configStoreApi.readString(PORT),
        tls = configStoreApi.readBoolean(TLS) ?: false,
        pingInterval = configStoreApi.readInt(PING_INTERVAL) ?: 60,
        timeout = configStoreApi.readInt(TIMEOUT) ?: 30,
        cleanSession = configStoreApi.readBoolean(CLEAN_SESSION) ?: true,
        channels = EmqChannels.read(TOPICS, configStoreApi),
    )

    fun store(configStoreApi: ConfigStoreApi) {
        // Null strings are stored as empty strings, and channels is written under TOPICS only when
        // it is non-null.
        configStoreApi.write(PROTOCOL, protocol ?: "")
            .write(HOST, host ?: "")
            .write(PORT, port ?: "")
            .write(TLS, tls)
            .write(PING_INTERVAL, pingInterval)
            .write(TIMEOUT, timeout)
            .write(CLEAN_SESSION, cleanSession)
            .let { writer -> channels?.store(TOPICS, writer) }
    }
}

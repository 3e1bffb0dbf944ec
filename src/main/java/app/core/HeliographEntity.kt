/*
 * Holds the call timeouts and ICE server list kept in a ConfigStoreApi, with newInstance building
 * an instance from stored values and store writing one back. Both sides use the same keys and the
 * same "(!|!)" separator, so a stored list reads back as the same entries.
 */
package app.core

data class HeliographEntity(
    var ackTimeout: Int? = null,
    var ringingTimeout: Int? = null,
    var disconnectTimeout: Int? = null,
    var inCallTimeout: Int? = null,
    var iceServerEntities: List<IceServersEntity>? = null
) : ConfigEntity {
    companion object {

        const val ACK_TIMEOUT = "ack_timeout"
        const val RINGING_TIMEOUT = "ringing_timeout"
        const val DISCONNECT_TIMEOUT = "disconnect_timeout"
        const val IN_CALL_TIME_OUT = "in_call_timeout"
        const val ICE_SERVER = "ice_servers"

        /**
         * Each timeout is null when its key is absent, and the ICE list is null only when its
         * string is absent.
         */
        fun newInstance(configStoreApi: ConfigStoreApi): HeliographEntity {
            return HeliographEntity(
                configStoreApi.readInt(ACK_TIMEOUT),
                configStoreApi.readInt(RINGING_TIMEOUT),
                configStoreApi.readInt(DISCONNECT_TIMEOUT),
                configStoreApi.readInt(IN_CALL_TIME_OUT),
                configStoreApi.readString(ICE_SERVER, null)?.let {
                    // Each ICE server is stored as a JSON entry; entries that fail to parse are skipped
                    it.split("(!|!)")
                    .map { value ->
                        try {
                            // A null adapter throws here, and the catch turns that into null, so
                            // every entry is dropped.
                            IceServersAdapterHolder.INSTANCE!!.fromJson(value)
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    .filterNotNull()
                }
            )
        }
    }

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(ACK_TIMEOUT, ackTimeout)
        configStoreApi.write(RINGING_TIMEOUT, ringingTimeout)
        configStoreApi.write(DISCONNECT_TIMEOUT, disconnectTimeout)
        configStoreApi.write(IN_CALL_TIME_OUT, inCallTimeout)

        // A null list writes nothing for ICE_SERVER, so any earlier stored value stays under that
        // key.
        iceServerEntities?.joinToString(separator = "(!|!)") {
            IceServersAdapterHolder.INSTANCE!!.toJson(it)
        }?.let {
            configStoreApi.write(ICE_SERVER, it)
        }
    }
}

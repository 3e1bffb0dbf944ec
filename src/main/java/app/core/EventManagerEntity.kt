/*
 * Holds the event-manager settings: ack URL, two location intervals and the MQTT settings. The
 * second constructor fills them from a ConfigStoreApi, and store writes them back under the same
 * keys.
 */
package app.core

data class EventManagerEntity(
    var ackURL: String? = null,
    var normalLocationInterval: Int = 0,
    var inRideLocationInterval: Int = 0,
    var mqtt: EmqConnectionResponse? = null
) : ConfigEntity {

    constructor(configStoreApi: ConfigStoreApi): this() {
        ackURL = configStoreApi.readString(ACK_URL)
        // A missing value becomes 0, whether through the default argument or through a null
        // result.
        normalLocationInterval = configStoreApi.readInt(NORMAL_LOCATION_INTERVAL, 0) ?: 0
        inRideLocationInterval = configStoreApi.readInt(INRIDE_LOCATION_INTERVAL, 0) ?: 0
        mqtt = EmqConnectionResponse(configStoreApi)
    }

    override fun store(configStoreApi: ConfigStoreApi) {
        // The ack URL is written only when it is non-null, so a null value leaves the stored key
        // untouched.
        ackURL?.let { configStoreApi.write(ACK_URL, it) }
        configStoreApi.write(NORMAL_LOCATION_INTERVAL, normalLocationInterval)
            .write(INRIDE_LOCATION_INTERVAL, inRideLocationInterval)
        mqtt?.store(configStoreApi)
    }

    companion object {
        const val ACK_URL = "ack_url"
        const val NORMAL_LOCATION_INTERVAL = "normal_location_interval"
        const val INRIDE_LOCATION_INTERVAL = "in_ride_location_interval"
        const val REAL_TIME_BEAN = "real-time"
    }
}

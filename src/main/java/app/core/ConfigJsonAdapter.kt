/*
 * Reads one JSON field per call into an immutable EventManagerEntity. Each recognised key returns
 * a fresh copy with that single field replaced. The entity passed in is carried forward, so
 * feeding each result into the next call builds up all four fields. The keys handled are exactly
 * the four listed in jsonKeys. The "real-time" value is parsed by a nested Moshi adapter, and only
 * its connection data is kept.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import kotlin.reflect.KClass

class ConfigJsonAdapter(private val realTimeBeamParser: JsonAdapter<RealTimeBeam> = RealTimeBeamJsonAdapter()) : JsonEntityAdapter2<EventManagerEntity> {

    companion object {
        private const val EVENT_MANAGER_ACK_URL = "ack_url"
        private const val EVENT_MANAGER_NORMAL_LOCATION_INTERVAL_KEY = "normal_location_interval"
        private const val EVENT_MANAGER_IN_RIDE_LOCATION_INTERVAL_KEY = "in_ride_location_interval"
        private const val EVENT_MANAGER_MQTT_KEY = "real-time"
    }

    /**
     * Gives the entity type this adapter fills, for use as the entityKClass target.
     */
    override val entityKClass: KClass<EventManagerEntity>
        get() = EventManagerEntity::class

    /**
     * Lists the four keys this adapter handles, in the same set as the when branches in fromJson.
     * A new list is built on every access.
     */
    override val jsonKeys: MutableList<String>
        get() = mutableListOf(
            EVENT_MANAGER_ACK_URL,
            EVENT_MANAGER_NORMAL_LOCATION_INTERVAL_KEY,
            EVENT_MANAGER_IN_RIDE_LOCATION_INTERVAL_KEY,
            EVENT_MANAGER_MQTT_KEY
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, currentKey: String, entity: EventManagerEntity?): EventManagerEntity? {
        // With no prior entity, this starts from a default EventManagerEntity, so the first key
        // seen still yields a result.
        val configEntity = entity ?: EventManagerEntity()
        return when (currentKey) {
            EVENT_MANAGER_ACK_URL -> {
                configEntity.copy(ackURL = reader.nextString())
            }

            EVENT_MANAGER_NORMAL_LOCATION_INTERVAL_KEY -> {
                configEntity.copy(normalLocationInterval = reader.nextInt())
            }

            EVENT_MANAGER_IN_RIDE_LOCATION_INTERVAL_KEY -> {
                configEntity.copy(inRideLocationInterval = reader.nextInt())
            }

            EVENT_MANAGER_MQTT_KEY -> {
                // The nested adapter consumes the whole real-time value. If it returns null, mqtt
                // becomes null and overwrites any earlier value.
                configEntity.copy(mqtt = realTimeBeamParser.fromJson(reader)?.emqConnectionData)
            }

            else -> {
                // An unrecognised key returns the entity unchanged, and this branch neither reads
                // nor skips the value.
                configEntity
            }
        }
    }
}

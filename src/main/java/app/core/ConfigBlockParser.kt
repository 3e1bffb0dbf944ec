/*
 * Reads the heliograph block with a streaming Moshi reader, filling a fresh HeliographEntity field
 * by field and keeping defaults for any keys that are absent.
 */
package app.core

import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/**
 * Reads the call settings: "heliograph": {"ack_timeout", "ringing_timeout", "disconnect_timeout",
 * "in_call_timeout": int, "ice_servers": [{"url", "type", "username", "password"}]}.
 */
class ConfigBlockParser : JsonEntityAdapter<HeliographEntity> {
    override val entityKClass: KClass<HeliographEntity> = HeliographEntity::class

    override val jsonKey: String = HELIOGRAPH_KEY

    override fun fromJson(reader: JsonReader): HeliographEntity {
        val entity = HeliographEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with skipValue, so extra fields in the block do not stop
            // parsing.
            when (reader.nextName()) {
                HeliographEntity.ACK_TIMEOUT -> entity.ackTimeout = reader.nextInt()
                HeliographEntity.RINGING_TIMEOUT -> entity.ringingTimeout = reader.nextInt()
                HeliographEntity.DISCONNECT_TIMEOUT -> entity.disconnectTimeout = reader.nextInt()
                HeliographEntity.IN_CALL_TIME_OUT -> entity.inCallTimeout = reader.nextInt()
                HeliographEntity.ICE_SERVER -> entity.iceServerEntities = buildList {
                    reader.beginArray()
                    // Each ICE server is parsed by the shared adapter, and a null result adds
                    // nothing. The holder's INSTANCE must already be set, or the !! throws.
                    while (reader.hasNext()) add(IceServersAdapterHolder.INSTANCE!!.fromJson(reader) ?: continue)
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return entity
    }

    companion object {
        const val HELIOGRAPH_KEY = "heliograph"
    }
}

/*
 * Reads and writes one ICE server as a JSON object with four string fields, by hand.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** The JSON form of an ICE server: {"url", "type", "username", "password"}. */
object IceServersAdapterHolder {
    val INSTANCE: JsonAdapter<IceServersEntity>? = object : JsonAdapter<IceServersEntity>() {
        override fun fromJson(reader: JsonReader): IceServersEntity {
            val entity = IceServersEntity()
            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped, and a missing key leaves that field at
                // IceServersEntity's default.
                when (reader.nextName()) {
                    // nextString fails on a JSON null, so each known key must hold a string.
                    IceServersEntity.URL -> entity.url = reader.nextString()
                    IceServersEntity.TYPE -> entity.type = reader.nextString()
                    IceServersEntity.USERNAME -> entity.username = reader.nextString()
                    IceServersEntity.PASSWORD -> entity.password = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return entity
        }

        // A null value still writes an object, with all four fields null; whether those nulls
        // appear depends on the writer's serializeNulls setting.
        override fun toJson(writer: JsonWriter, value: IceServersEntity?) {
            writer.beginObject()
            writer.name(IceServersEntity.URL).value(value?.url)
            writer.name(IceServersEntity.TYPE).value(value?.type)
            writer.name(IceServersEntity.USERNAME).value(value?.username)
            writer.name(IceServersEntity.PASSWORD).value(value?.password)
            writer.endObject()
        }
    }
}

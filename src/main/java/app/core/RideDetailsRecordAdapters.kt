/*
 * Lets Moshi handle a RestrictedAppLayout by handing the work to Gson. Reading takes the raw JSON
 * value as text for Gson to parse, and writing puts Gson's text out as one JSON value.
 */
package app.core

import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** The JSON form of a [RestrictedAppLayout]: {"name": string, "layouts": [string]}. */
object RideDetailsRecordAdapters {
    val INSTANCE: JsonAdapter<RestrictedAppLayout>? = object : JsonAdapter<RestrictedAppLayout>() {
        // nextSource consumes the whole current value, so the reader moves past it even if Gson
        // reads only part of it.
        override fun fromJson(reader: JsonReader): RestrictedAppLayout? =
            Gson().fromJson(reader.nextSource().readUtf8(), RestrictedAppLayout::class.java)

        override fun toJson(writer: JsonWriter, value: RestrictedAppLayout?) {
            // use closes the value sink, which Moshi requires before the writer takes another
            // value.
            writer.valueSink().use { it.writeUtf8(Gson().toJson(value)) }
        }
    }
}

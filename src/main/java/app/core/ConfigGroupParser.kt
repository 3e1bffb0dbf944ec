/*
 * Builds an EventWrapper from the value under EventWrapper.INSURANCE by passing that value's raw
 * JSON text to a Gson created for each call.
 */
package app.core

import com.google.gson.Gson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "insurance". */
class ConfigGroupParser : JsonEntityAdapter<EventWrapper> {
    override val entityKClass: KClass<EventWrapper> = EventWrapper::class

    override val jsonKey: String = EventWrapper.INSURANCE

    override fun fromJson(reader: JsonReader): EventWrapper? =
        Gson().fromJson(reader.nextSource().readUtf8(), EventWrapper::class.java)
}

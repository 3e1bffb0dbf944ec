/*
 * Builds an ActionWrapper from the value under ActionWrapper.CAR_FIX by passing that value's raw
 * JSON text to a Gson created for each call.
 */
package app.core

import com.google.gson.Gson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "car_fix". */
class ConfigNodeParser : JsonEntityAdapter<ActionWrapper> {
    override val entityKClass: KClass<ActionWrapper> = ActionWrapper::class

    override val jsonKey: String = ActionWrapper.CAR_FIX

    override fun fromJson(reader: JsonReader): ActionWrapper? =
        Gson().fromJson(reader.nextSource().readUtf8(), ActionWrapper::class.java)
}

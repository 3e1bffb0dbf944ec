package app.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader

/**
 * Reads the envelope the driver API wraps its answers in, {"status": <api status>, "data": <model>},
 * into the model of the given type; a missing data reads as {}.
 */
class BalyTypeReader(private val gson: Gson) {

    fun read(reader: JsonReader, type: Class<*>): Result {
        val body = JsonParser.parseReader(reader).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val status = body.get("status")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
        val data = body.get("data")?.takeUnless { it.isJsonNull } ?: JsonObject()
        return Result(status, gson.fromJson(data, type))
    }

    class Result(val apiStatus: Int?, val responseModel: Any?)
}

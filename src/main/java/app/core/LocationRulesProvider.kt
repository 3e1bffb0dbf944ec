package app.core

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The offer repository's adapter for the data of a "new offer" event: the JSON is read whole and
 * handed to [checker]. Offers are only read, never written.
 */
class LocationRulesProvider(private val checker: LocationRulesChecker) : JsonAdapter<OfferEntity>() {
    private val gson = Gson()

    override fun fromJson(reader: JsonReader): OfferEntity? {
        val value = reader.readJsonValue() as? Map<*, *> ?: return null
        return checker.parse(JsonParser.parseString(gson.toJson(wholeNumbers(value))).asJsonObject)
    }

    // Moshi reads every number as a Double; whole ones go back as integers (a status 1 stays "1").
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && kotlin.math.abs(value) < Long.MAX_VALUE) value.toLong() else value
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }

    override fun toJson(writer: JsonWriter, value: OfferEntity?) {
        throw UnsupportedOperationException("offers are only read")
    }
}

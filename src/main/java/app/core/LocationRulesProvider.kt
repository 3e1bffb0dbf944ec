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
        return checker.parse(JsonParser.parseString(gson.toJson(value)).asJsonObject)
    }

    override fun toJson(writer: JsonWriter, value: OfferEntity?) {
        throw UnsupportedOperationException("offers are only read")
    }
}

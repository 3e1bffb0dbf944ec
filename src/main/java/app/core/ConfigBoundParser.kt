/*
 * Builds an OfferConfigsKey from the value under OfferConfigsKey.OFFER_CONFIGS by passing that
 * value's raw JSON text to the Gson that ParserConfig holds.
 */
package app.core

import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "offer_configs". */
class ConfigBoundParser(private val parserConfig: ParserConfig) : JsonEntityAdapter<OfferConfigsKey> {
    override val entityKClass: KClass<OfferConfigsKey> = OfferConfigsKey::class

    override val jsonKey: String = OfferConfigsKey.OFFER_CONFIGS

    override fun fromJson(reader: JsonReader): OfferConfigsKey? =
        parserConfig.gson.fromJson(reader.nextSource().readUtf8(), OfferConfigsKey::class.java)
}

/*
 * Turns the JSON value under UssdEntity.USSD into a UssdEntity by reading its raw text from the
 * Moshi reader and parsing that text with Gson.
 */
package app.core

import com.google.gson.Gson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "ussd", the top-up by USSD. */
class FinancialJsonParser : JsonEntityAdapter<UssdEntity> {
    override val entityKClass: KClass<UssdEntity> = UssdEntity::class

    override val jsonKey: String = UssdEntity.USSD

    override fun fromJson(reader: JsonReader): UssdEntity? =
        Gson().fromJson(reader.nextSource().readUtf8(), UssdEntity::class.java)
}

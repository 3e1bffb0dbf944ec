/*
 * Builds a TermsEntity from the value under TermsEntity.TERMS by passing that value's raw JSON
 * text to a Gson created for each call.
 */
package app.core

import com.google.gson.Gson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "terms". */
class ConfigFieldParser : JsonEntityAdapter<TermsEntity> {
    override val entityKClass: KClass<TermsEntity> = TermsEntity::class

    override val jsonKey: String = TermsEntity.TERMS

    override fun fromJson(reader: JsonReader): TermsEntity? =
        Gson().fromJson(reader.nextSource().readUtf8(), TermsEntity::class.java)
}

package app.core

import com.squareup.moshi.JsonReader
import java.io.IOException

/**
 * Parser of the entity held by one top-level key of the config JSON: [fromJson] reads the whole
 * value of [jsonKey].
 */
interface JsonEntityAdapter<T : ConfigEntity> : EntityType<T> {
    val jsonKey: String

    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): T?
}

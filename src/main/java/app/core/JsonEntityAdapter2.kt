package app.core

import com.squareup.moshi.JsonReader
import java.io.IOException

/**
 * Parser of an entity spread over several top-level keys of the config JSON: [fromJson] is called
 * once for each of [jsonKeys] that the JSON holds, with the entity built so far (null at first).
 */
interface JsonEntityAdapter2<T : ConfigEntity> : EntityType<T> {
    val jsonKeys: List<String>

    @Throws(IOException::class)
    fun fromJson(reader: JsonReader, currentKey: String, entity: T?): T?
}

/*
 * Builds a GoOfflineEntity from the value under GoOfflineEntity.GO_OFFLINE by passing that value's
 * raw JSON text to the Gson that ParserConfig holds.
 */
package app.core

import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "go_offline". */
class ConfigBoundAdapter(private val parserConfig: ParserConfig) : JsonEntityAdapter<GoOfflineEntity> {
    override val entityKClass: KClass<GoOfflineEntity> = GoOfflineEntity::class

    override val jsonKey: String = GoOfflineEntity.GO_OFFLINE

    override fun fromJson(reader: JsonReader): GoOfflineEntity? =
        parserConfig.gson.fromJson(reader.nextSource().readUtf8(), GoOfflineEntity::class.java)
}

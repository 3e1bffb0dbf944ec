/*
 * Reads the dictionary object member by member into a new DehkhodaEntity, taking the version as an
 * int and the name as a string and skipping every other member.
 */
package app.core

import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the text dictionary to use: "dictionary": {"version": int, "name": string}. */
class ConfigKeyConverter : JsonEntityAdapter<DehkhodaEntity> {
    override val entityKClass: KClass<DehkhodaEntity> = DehkhodaEntity::class

    override val jsonKey: String = DehkhodaEntity.DICTIONARY_KEY

    override fun fromJson(reader: JsonReader): DehkhodaEntity {
        val entity = DehkhodaEntity()
        reader.beginObject()
        // Members may come in any order; a member that is missing keeps the value DehkhodaEntity()
        // gave it.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                DehkhodaEntity.DICTIONARY_VERSION_KEY -> entity.dictionaryVersion = reader.nextInt()
                DehkhodaEntity.DICTIONARY_NAME_KEY -> entity.dictionaryName = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return entity
    }
}

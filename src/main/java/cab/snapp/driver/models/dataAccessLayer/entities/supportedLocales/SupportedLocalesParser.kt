/*
 * Reads a JSON array of strings into a SupportedLocalesEntity, keeping the array's order.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales

import app.core.JsonEntityAdapter
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the array of strings "supported_locales". */
class SupportedLocalesParser : JsonEntityAdapter<SupportedLocalesEntity> {
    override val entityKClass: KClass<SupportedLocalesEntity> = SupportedLocalesEntity::class

    override val jsonKey: String = SupportedLocalesEntity.SUPPORTED_LOCALES

    override fun fromJson(reader: JsonReader): SupportedLocalesEntity {
        val locales = mutableListOf<String>()
        // The value must be an array. An empty one yields an empty list, never a null one.
        reader.beginArray()
        while (reader.hasNext()) locales.add(reader.nextString())
        reader.endArray()
        return SupportedLocalesEntity(locales)
    }
}

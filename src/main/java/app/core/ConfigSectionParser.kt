/*
 * Reads the update object member by member into a new UpdateEntity. Integers and URLs come
 * straight from the streaming reader, release notes come as a generic list, and change logs come
 * from passing that value's raw text to a Gson created for each call. Unknown members are skipped,
 * and missing ones keep UpdateEntity's defaults.
 */
package app.core

import com.google.gson.Gson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/**
 * Reads the app versions and where to update: "update": {"latest": int, "supported": int,
 * "update_uri", "store_url_a", "store_url_b", "store_url_c": string, "release_note": [string],
 * "change_logs": [{"version": int, "message": string}]}.
 */
class ConfigSectionParser : JsonEntityAdapter<UpdateEntity> {
    override val entityKClass: KClass<UpdateEntity> = UpdateEntity::class

    override val jsonKey: String = UPDATE_KEY

    override fun fromJson(reader: JsonReader): UpdateEntity {
        val entity = UpdateEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                UpdateEntity.LATEST_KEY -> entity.latestVersion = reader.nextInt()
                UpdateEntity.SUPPORTED_KEY -> entity.lastSupportedVersion = reader.nextInt()
                UpdateEntity.UPDATE_URI_KEY -> entity.updateURL = reader.nextString()
                UpdateEntity.STORE_URL_A_KEY -> entity.firstStoreUpdateURL = reader.nextString()
                UpdateEntity.STORE_URL_B_KEY -> entity.secondStoreUpdateURL = reader.nextString()
                UpdateEntity.STORE_URL_C_KEY -> entity.thirdStoreUpdateURL = reader.nextString()
                // readJsonValue returns a List for an array, and each element becomes text;
                // numbers come back as Double, so an element 3 becomes "3.0".
                UpdateEntity.RELEASE_NOTE_KEY -> entity.releaseNotes = (reader.readJsonValue() as List<*>).map { it.toString() }
                CHANGE_LOGS_KEY -> entity.changeLogs =
                    Gson().fromJson(reader.nextSource().readUtf8(), Array<ChangeLogItem>::class.java).toList()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return entity
    }

    /**
     * UPDATE_KEY is the member name that ConfigManager.start matches against jsonKey.
     */
    companion object {
        const val UPDATE_KEY = "update"
        const val CHANGE_LOGS_KEY = "change_logs"
    }
}

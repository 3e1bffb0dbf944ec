/*
 * Turns the value under the "profile" key into a ProfileEntity. It reads the value whole as text,
 * parses it with Gson, and takes both the id and the profile fields from that one object.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.profile.parser

import app.core.JsonEntityAdapter
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "profile": its "id" and the profile it describes. */
class ProfileParser : JsonEntityAdapter<ProfileEntity> {
    override val entityKClass: KClass<ProfileEntity> = ProfileEntity::class

    override val jsonKey: String = ProfileEntity.PROFILE

    override fun fromJson(reader: JsonReader): ProfileEntity {
        val gson = Gson()
        // nextSource consumes the whole current value, so the reader is left just past it.
        val json = gson.fromJson(reader.nextSource().readUtf8(), JsonObject::class.java)
        // The profile is mapped from the same top-level object that holds "id", so its fields sit
        // beside it.
        return ProfileEntity(
            id = json.get(ProfileEntity.ID)?.takeUnless { it.isJsonNull }?.asString,
            profile = gson.fromJson(json, UserProfile::class.java),
        )
    }
}

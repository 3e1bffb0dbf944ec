package cab.snapp.driver.models.dataAccessLayer.entities.profile

import app.core.ConfigEntity
import app.core.ConfigStoreApi
import com.google.gson.Gson

/**
 * The driver, from the config key "profile": {"id": string, "personal_info": {...}}; the whole
 * object is the [profile].
 */
data class ProfileEntity(
    val id: String? = null,
    val profile: UserProfile? = null,
) : ConfigEntity {

    constructor(configStoreApi: ConfigStoreApi) : this(
        configStoreApi.readString(ID),
        configStoreApi.readString(PROFILE)?.let { Gson().fromJson(it, UserProfile::class.java) },
    )

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(ID, id)
            .write(PROFILE, profile?.let { Gson().toJson(it) })
    }

    companion object {
        const val PROFILE = "profile"
        const val ID = "id"
    }
}

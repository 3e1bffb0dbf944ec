/*
 * Holds the car-fix page's url, badge and token, filled by Gson from JSON or read from a
 * ConfigStoreApi, and written back to the store.
 */
package app.core

import com.google.gson.annotations.SerializedName

/** The car-fix partner page, from the config key "car_fix": {"url", "badge", "token"}. */
data class ActionWrapper(
    @SerializedName("url") val carFixUrl: String? = null,
    @SerializedName("badge") val carFixBadge: String? = null,
    @SerializedName("token") val token: String? = null,
) : ConfigEntity {

    /**
     * Reads the three fields under EventWrapper's keys, which store writes to as well, so a store
     * then read returns the same values.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(
        configStoreApi.readString(EventWrapper.URL),
        configStoreApi.readString(EventWrapper.BADGE),
        configStoreApi.readString(EventWrapper.TOKEN),
    )

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(EventWrapper.URL, carFixUrl).write(EventWrapper.BADGE, carFixBadge).write(EventWrapper.TOKEN, token)
    }

    companion object {
        const val CAR_FIX = "car_fix"
    }
}

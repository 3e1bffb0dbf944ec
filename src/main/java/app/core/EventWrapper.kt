/*
 * Holds three nullable strings. Gson fills them from the JSON names url, badge and token, and a
 * ConfigStoreApi saves and restores them under those same keys.
 */
package app.core

import com.google.gson.annotations.SerializedName

/** The car-insurance partner page, from the config key "insurance": {"url", "badge", "token"}. */
data class EventWrapper(
    @SerializedName("url") val insuranceUrl: String? = null,
    @SerializedName("badge") val insuranceBadge: String? = null,
    @SerializedName("token") val insuranceToken: String? = null,
) : ConfigEntity {

    constructor(configStoreApi: ConfigStoreApi) : this(
        configStoreApi.readString(URL),
        configStoreApi.readString(BADGE),
        configStoreApi.readString(TOKEN),
    )

    override fun store(configStoreApi: ConfigStoreApi) {
        // write returns the store, so the three writes chain. Null fields are written as they are.
        configStoreApi.write(URL, insuranceUrl).write(BADGE, insuranceBadge).write(TOKEN, insuranceToken)
    }

    companion object {
        const val INSURANCE = "insurance"
        const val URL = "url"
        const val BADGE = "badge"
        const val TOKEN = "token"
    }
}

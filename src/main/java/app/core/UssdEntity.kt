package app.core

import com.google.gson.annotations.SerializedName

/**
 * The top-up by USSD, from the config key "ussd": {"is_enabled": bool, "pattern": string}; the
 * pattern is the code to dial, with "[-AMT-]" standing for the amount.
 */
data class UssdEntity(
    @SerializedName(IS_ENABLED) val isEnabled: Boolean = false,
    @SerializedName(PATTERN) val pattern: String? = null,
) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(IS_ENABLED, isEnabled)
            .write(PATTERN, pattern)
    }

    companion object {
        const val USSD = "ussd"
        const val IS_ENABLED = "is_enabled"
        const val PATTERN = "pattern"

        fun newInstance(configStoreApi: ConfigStoreApi): UssdEntity? =
            configStoreApi.readBoolean(IS_ENABLED)?.let { UssdEntity(it, configStoreApi.readString(PATTERN)) }
    }
}

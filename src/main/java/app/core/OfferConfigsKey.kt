/*
 * The parsed offer settings live here; store() saves the refusal penalty under its own key.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The offer settings, from the config key "offer_configs": {"acceptance_penalty": {...}}. */
data class OfferConfigsKey(
    @SerializedName("acceptance_penalty") val acceptancePenaltyConfig: AcceptanceConfig? = null,
) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        // A missing penalty writes null; a present one is written as its Gson JSON.
        configStoreApi.write(ACCEPTANCE_PENALTY, acceptancePenaltyConfig?.let { Gson().toJson(it) })
    }

    companion object {
        const val OFFER_CONFIGS = "offer_configs"
        const val ACCEPTANCE_PENALTY = "acceptance_penalty"
    }
}

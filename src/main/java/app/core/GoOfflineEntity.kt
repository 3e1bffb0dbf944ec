package app.core

import com.google.gson.annotations.SerializedName

/**
 * Where the driver is offered to go offline, from the config key "go_offline":
 * {"in_offer": bool, "in_notification": bool}.
 */
data class GoOfflineEntity(
    @SerializedName("in_offer") val enabledInOffer: Boolean? = null,
    @SerializedName("in_notification") val enabledInNotification: Boolean? = null,
) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(IN_OFFER, enabledInOffer).write(IN_NOTIFICATION, enabledInNotification)
    }

    companion object {
        const val GO_OFFLINE = "go_offline"
        const val IN_OFFER = "in_offer"
        const val IN_NOTIFICATION = "in_notification"
    }
}

/*
 * Config entity for the dashboard's message preview. It is stored flat as two keys, with the
 * message kept as a Gson JSON string. Parsing from the config JSON is done by
 * NotificationPreviewItemParser.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.notification

import app.core.ConfigEntity
import app.core.ConfigStoreApi
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The message shown as a preview on the dashboard, from the config key "notification_preview":
 * {"is_dismissed": bool, "notification": {"title": string}}.
 */
data class NotificationPreviewItemEntity(
    @SerializedName("is_dismissed") val isDismissed: Boolean? = null,
    @SerializedName("notification") val notification: NotificationCenterItem? = null,
) : ConfigEntity {

    /**
     * Rebuilds the entity from the two stored keys, and when no message string is stored,
     * notification is null and nothing is parsed.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(
        configStoreApi.readBoolean(IS_DISMISSED),
        configStoreApi.readString(NOTIFICATION)?.let { Gson().fromJson(it, NotificationCenterItem::class.java) },
    )

    /**
     * The two writes are chained because write returns the store. A null message writes null under
     * NOTIFICATION.
     */
    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(IS_DISMISSED, isDismissed)
            .write(NOTIFICATION, notification?.let { Gson().toJson(it) })
    }

    companion object {
        /**
         * The config JSON key, while the other two name the values kept in the store.
         */
        const val NOTIFICATION_PREVIEW = "notification_preview"
        const val IS_DISMISSED = "is_dismissed"
        const val NOTIFICATION = "notification"
    }
}

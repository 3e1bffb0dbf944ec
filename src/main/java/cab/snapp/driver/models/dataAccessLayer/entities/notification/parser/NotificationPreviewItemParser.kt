/*
 * JSON adapter that reads the "notification_preview" object by passing its raw text from the Moshi
 * reader to Gson.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.notification.parser

import app.core.JsonEntityAdapter
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity
import com.google.gson.Gson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

/** Reads the object "notification_preview". */
class NotificationPreviewItemParser : JsonEntityAdapter<NotificationPreviewItemEntity> {
    override val entityKClass: KClass<NotificationPreviewItemEntity> = NotificationPreviewItemEntity::class

    override val jsonKey: String = NotificationPreviewItemEntity.NOTIFICATION_PREVIEW

    /**
     * nextSource takes the whole current value, so the reader moves past it. Gson then maps the
     * text by the entity's SerializedName names, and a JSON null yields null.
     */
    override fun fromJson(reader: JsonReader): NotificationPreviewItemEntity? =
        Gson().fromJson(reader.nextSource().readUtf8(), NotificationPreviewItemEntity::class.java)
}

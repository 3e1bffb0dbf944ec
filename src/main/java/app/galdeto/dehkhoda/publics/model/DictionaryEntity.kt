/*
 * Gson model that wraps a nullable list of MessageEntity read from the "messages" field.
 */
package app.galdeto.dehkhoda.publics.model

import androidx.room.ColumnInfo

import com.google.gson.annotations.SerializedName

data class DictionaryEntity(
    @ColumnInfo(name = "messages")
    @SerializedName("messages")
    val messages: List<MessageEntity>?,
)

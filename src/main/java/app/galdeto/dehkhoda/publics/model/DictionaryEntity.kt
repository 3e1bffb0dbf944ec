package app.galdeto.dehkhoda.publics.model

import androidx.room.ColumnInfo

import app.core.JsonField

/**
 * Messages may be null when absent, so callers must handle null and empty.
 */
data class DictionaryEntity(
    @ColumnInfo(name = "messages")
    @JsonField("messages")
    val messages: List<MessageEntity>?,
)

package app.galdeto.dehkhoda.publics.model

import app.core.JsonField

/**
 * Has the same fields as Message, so each value maps across by name.
 */
data class MessageEntity(
    @JsonField("id")
    val id: Int,
    @JsonField("key")
    val key: String,
    @JsonField("created_at")
    val createdAt: String,
    @JsonField("dictionary_id")
    val dictionaryId: Int,
    @JsonField("max_version")
    val maxVersion: Int,
    @JsonField("min_version")
    val minVersion: Int,
    @JsonField("updated_at")
    val updatedAt: String,
    @JsonField("value")
    val value: String,
)

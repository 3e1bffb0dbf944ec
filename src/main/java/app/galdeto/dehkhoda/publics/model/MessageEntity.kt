/*
 * Gson model for a message that maps snake_case JSON names to camelCase fields. It holds the same
 * fields as Message but has no Room annotations and no keySplit.
 */
package app.galdeto.dehkhoda.publics.model

import com.google.gson.annotations.SerializedName

data class MessageEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("dictionary_id")
    val dictionaryId: Int,
    @SerializedName("max_version")
    val maxVersion: Int,
    @SerializedName("min_version")
    val minVersion: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("value")
    val value: String,
)

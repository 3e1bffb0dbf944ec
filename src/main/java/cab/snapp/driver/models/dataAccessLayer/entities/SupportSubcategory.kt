package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/**
 * A support subcategory (a question of the help centre). [relation] says what a ticket about it
 * concerns (1 a ride, 2 a transaction); [relationValue] is the item the driver chose for it.
 * [type] says how the driver goes on from its answer; [content] is the answer (HTML) and
 * [userResponse] the driver's feedback on it (1 useful, 2 not useful). A subcategory made from an
 * active ticket carries [isActiveTicket], [ticketId] and the ticket's [text].
 */
data class SupportSubcategory(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("relation") val relation: Int? = null,
    @SerializedName("is_frequent") val isFrequent: Boolean? = null,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("weight") val weight: Int? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("user_response") val userResponse: Int? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @Transient val isActiveTicket: Boolean = false,
    @Transient val ticketId: Int? = null,
    @Transient val text: String? = null,
    @Transient val relationValue: Any? = null,
)

package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/**
 * A new support ticket: its subcategory, the driver's text and, when the subcategory is about a
 * ride (relation 1) or a transaction (relation 2), that item's id.
 */
data class SupportTicketRequest(
    @SerializedName("subcategory_id") val subcategoryId: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("relation") val relation: Int?,
    @SerializedName("relation_value") val relationValue: String?,
)

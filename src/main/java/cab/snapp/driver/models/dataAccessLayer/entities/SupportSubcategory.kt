package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/**
 * A support subcategory the driver picks for a ticket. [relation] says what the ticket is about
 * (1 a ride, 2 a transaction); [relationValue] is the item the driver chose for it.
 */
data class SupportSubcategory(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("relation") val relation: Int? = null,
    @Transient val relationValue: Any? = null,
)

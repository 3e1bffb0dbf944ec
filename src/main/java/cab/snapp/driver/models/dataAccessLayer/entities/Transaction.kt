package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** A credit transaction of the driver: its amount [value], description [txt], [type] and time. */
data class Transaction(
    @SerializedName("transaction_reference") val transactionReference: String? = null,
    @SerializedName("amount") val value: Double? = null,
    @SerializedName("description") val txt: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

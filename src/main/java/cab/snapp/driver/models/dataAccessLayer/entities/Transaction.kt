package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** A credit transaction of the driver: its [value], description [txt], [type] and time. */
data class Transaction(
    @SerializedName("transaction_reference") val transactionReference: String? = null,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("txt") val txt: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

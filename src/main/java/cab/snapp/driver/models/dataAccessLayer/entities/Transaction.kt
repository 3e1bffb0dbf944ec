package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** A credit transaction of the driver. */
data class Transaction(
    @SerializedName("transaction_reference") val transactionReference: String? = null,
)

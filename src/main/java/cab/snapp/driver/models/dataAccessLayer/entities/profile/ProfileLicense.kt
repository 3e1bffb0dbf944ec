package cab.snapp.driver.models.dataAccessLayer.entities.profile

import cab.snapp.driver.models.dataAccessLayer.entities.KeyNameEntity
import com.google.gson.annotations.SerializedName

/** The driver's licence: its number, how many years it holds, when it was issued and its type. */
data class ProfileLicense(
    @SerializedName("number") val number: Long? = null,
    @SerializedName("valid_for") val validFor: Double? = null,
    @SerializedName("issuance_date") val issuanceDate: String? = null,
    @SerializedName("type") val type: KeyNameEntity? = null,
)

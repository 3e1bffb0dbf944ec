package cab.snapp.driver.models.dataAccessLayer.entities.profile

import com.google.gson.annotations.SerializedName

/** The vehicle's insurance: its number and the day it ends. */
data class ProfileInsurance(
    @SerializedName("number") val number: Long? = null,
    @SerializedName("expiration") val expiration: String? = null,
)

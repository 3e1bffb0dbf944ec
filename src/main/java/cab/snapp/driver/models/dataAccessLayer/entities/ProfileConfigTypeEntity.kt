package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** A licence type the petrol form offers. */
data class ProfileConfigTypeEntity(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("value") val value: String? = null,
)

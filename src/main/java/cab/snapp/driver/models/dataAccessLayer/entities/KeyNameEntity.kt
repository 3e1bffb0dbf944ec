package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** One choice of a profile form; only valid ones are offered. */
data class KeyNameEntity(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_validate") val isValidate: Boolean = false,
)

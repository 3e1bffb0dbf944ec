package cab.snapp.driver.models.dataAccessLayer.entities.profile

import com.google.gson.annotations.SerializedName

/** The driver's profile. */
data class UserProfile(
    @SerializedName("personal_info") val personalInfo: ProfilePersonalInfo? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("service_type") val serviceType: ProfileServiceType? = null,
)

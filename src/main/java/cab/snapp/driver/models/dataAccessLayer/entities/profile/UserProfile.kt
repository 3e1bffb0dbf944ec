package cab.snapp.driver.models.dataAccessLayer.entities.profile

import app.core.OfferOptionsEntity
import com.google.gson.annotations.SerializedName

/** The driver's profile. */
data class UserProfile(
    @SerializedName("personal_info") val personalInfo: ProfilePersonalInfo? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("is_profile_approved") val isProfileApproved: Boolean? = null,
    @SerializedName("offer_options") val offerOptions: OfferOptionsEntity? = null,
    @SerializedName("service_type") val serviceType: ProfileServiceType? = null,
    @SerializedName("license") val license: ProfileLicense? = null,
    @SerializedName("referral_code") val referralCode: String? = null,
    @SerializedName("vehicle_info") val vehicleInfo: ProfileVehicleInfo? = null,
)

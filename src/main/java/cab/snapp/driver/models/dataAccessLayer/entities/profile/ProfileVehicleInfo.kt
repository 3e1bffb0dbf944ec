package cab.snapp.driver.models.dataAccessLayer.entities.profile

import cab.snapp.driver.models.dataAccessLayer.entities.KeyNameEntity
import com.google.gson.annotations.SerializedName

/** The driver's vehicle as the profile holds it. */
data class ProfileVehicleInfo(
    @SerializedName("production_year") val productionYear: String? = null,
    @SerializedName("fuel_type") val fuelType: KeyNameEntity? = null,
    @SerializedName("model") val model: KeyNameEntity? = null,
    @SerializedName("color") val color: KeyNameEntity? = null,
    @SerializedName("plate_number_image_url") val plateNumberImageUrl: String? = null,
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("insurance") val insurance: ProfileInsurance? = null,
)

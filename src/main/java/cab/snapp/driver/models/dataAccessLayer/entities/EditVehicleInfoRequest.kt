package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** The driver's request to change their vehicle's details. */
data class EditVehicleInfoRequest(
    @SerializedName("vin") val vin: String?,
    @SerializedName("plate_number") val plateNumber: PlateNumberRequest,
    @SerializedName("color") val color: Int?,
    @SerializedName("model") val model: Int?,
    @SerializedName("fuel_type") val fuelType: Int?,
    @SerializedName("production_year") val productionYear: Int?,
)

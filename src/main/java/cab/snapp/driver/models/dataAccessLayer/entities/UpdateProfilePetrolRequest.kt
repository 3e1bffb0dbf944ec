package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** The petrol (fuel card) form: licence, vehicle and insurance details. */
data class UpdateProfilePetrolRequest(
    @SerializedName("driving_license_number") val drivingLicenseNumber: String?,
    @SerializedName("vehicle_serial_number") val vehicleSerialNumber: String?,
    @SerializedName("insurance_code") val insuranceCode: String?,
    @SerializedName("driving_issue_date") val drivingIssueDate: String?,
    @SerializedName("driving_validity") val drivingValidity: Int?,
    @SerializedName("driving_type") val drivingType: Int?,
    @SerializedName("insurance_date") val insuranceDate: String?,
)

package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.UpdateProfilePetrolRequest
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile

/** Data of the petrol form: the driver's profile and the forms' config, and sending the form. */
class PetrolDataProvider : DataSourceHolder() {
    lateinit var profileRepository: ProfileRepository

    suspend fun fetchForm(): Pair<UserProfile?, ProfileConfigEntity?> =
        profileRepository.fetchDriverProfile().profile to profileRepository.getProfileConfig().value

    /** Sends the form's fields; the dates go as Gregorian days, the chosen items as their ids. */
    suspend fun updateDriverProfilePetrol(items: List<BaseInputState>) {
        val values = items.associate { it.id to it.value }
        fun date(id: String) = values[id]?.let { JalaliCalendar.parse(it)?.toGregorian()?.toString() }
        profileRepository.updateDriverProfilePetrol(
            UpdateProfilePetrolRequest(
                drivingLicenseNumber = values["driving_license_number"],
                vehicleSerialNumber = values["vehicle_serial_number"],
                insuranceCode = values["insurance_code"],
                drivingIssueDate = date("driving_issue_date"),
                drivingValidity = values["driving_validity"]?.toIntOrNull(),
                drivingType = values["driving_type"]?.toIntOrNull(),
                insuranceDate = date("insurance_date"),
            ),
        )
    }
}

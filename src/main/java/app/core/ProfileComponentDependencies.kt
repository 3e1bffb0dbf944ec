package app.core

import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the vehicle-info page takes from the profile-edit unit. */
interface ProfileComponentDependencies {
    fun dehkhoda(): DehkhodaProvider

    fun profileRepository(): ProfileRepository

    fun editVehicleInfoActions(): MutableSharedFlow<EditVehicleInfoActions>
}

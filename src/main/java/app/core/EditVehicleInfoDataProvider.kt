package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/** Data of the vehicle-info page: where the driver's last vehicle change request stands. */
class EditVehicleInfoDataProvider : DataSourceHolder() {
    lateinit var profileRepository: ProfileRepository

    /** The request's status now (NOTING when there is none), once per collection. */
    val editVehicleInfoStatus: Flow<EditProfileInfoStatusEnum>
        get() = profileRepository.getEditVehicleInfo().map { it?.status ?: EditProfileInfoStatusEnum.NOTING }.take(1)
}

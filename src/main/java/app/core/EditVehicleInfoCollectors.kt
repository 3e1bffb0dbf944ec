@file:JvmName("EditVehicleInfoCollectors")

package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions
import kotlinx.coroutines.flow.FlowCollector

/** Hands the vehicle-info page's events to its interactor. */
class EventsCollector(private val interactor: EditVehicleInfoInteractor) : suspend (SealedChoice) -> Unit {
    override suspend fun invoke(event: SealedChoice) {
        when (event) {
            SealedChoice.ChoiceA.INSTANCE -> interactor.editCarSpecsClicks()
            SealedChoice.ChoiceB.INSTANCE -> interactor.backButtonClicks()
        }
    }
}

/** The car-specs form is closed when it is done or could not load; the status is read again. */
class EditCarSpecsActionsCollector(private val interactor: EditVehicleInfoInteractor) : FlowCollector<EditCarSpecsActions> {
    override suspend fun emit(value: EditCarSpecsActions) {
        interactor.router.detachEditCarSpecs()
        interactor.dataProvider.editVehicleInfoStatus.collect(EditVehicleInfoStatusCollector(interactor))
    }
}

/** Shows the status of the driver's vehicle change request. */
class EditVehicleInfoStatusCollector(private val interactor: EditVehicleInfoInteractor) : FlowCollector<EditProfileInfoStatusEnum> {
    override suspend fun emit(value: EditProfileInfoStatusEnum) {
        interactor.onSetCarSpecsStatus(value)
    }
}

/** Opens the car-specs form unless a change request is still pending. */
class EditCarSpecsClicksCollector(private val interactor: EditVehicleInfoInteractor) : FlowCollector<EditProfileInfoStatusEnum> {
    override suspend fun emit(value: EditProfileInfoStatusEnum) {
        if (value != EditProfileInfoStatusEnum.PENDING) {
            interactor.router.attachEditCarSpecs()
        }
    }
}

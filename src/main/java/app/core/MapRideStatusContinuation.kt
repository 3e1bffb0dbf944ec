/*
 * Translates a numeric ride status into one data provider state setter, running in the caller's
 * coroutine; a status with no matching branch changes nothing. All three cancelled statuses share
 * one path with fromDataSync = true.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum

/**
 * Maps ride status to the matching online state.
 *
 * Cancelled rides are handled through the active rides handling of the interactor.
 */
suspend fun mapRideStatusToState(rideStatus: Int, interactor: OnlineInteractor) {
    with(interactor) {
        when (rideStatus) {
            RideStatusEnum.STARTED.value -> {
                dataProvider.setStateToOffering()
            }

            RideStatusEnum.ACCEPTED.value -> {
                dataProvider.setStateToOfferAccepted()
            }

            RideStatusEnum.ARRIVED.value -> {
                dataProvider.setStateToArrived()
            }

            RideStatusEnum.BOARDED.value -> {
                dataProvider.setStateToPassengerBoarded()
            }

            // If getOptions() returns null, no state is set. Example: roundTripPrice 500 with
            // extraDestination null gives the final-destination state; roundTripPrice 0, or any
            // extra destination, gives the first-destination state.
            RideStatusEnum.ARRIVED_TO_FIRST_DESTINATION.value -> {
                // A round trip without an extra destination ends at the first destination
                dataProvider.rideRepository.getOptions()?.let { options ->
                    if (options.roundTripPrice > 0 && options.extraDestination == null) {
                        dataProvider.setStateToArrivedToFinalDestination()
                    } else {
                        dataProvider.setStateToArrivedTo1stDestination()
                    }
                }
            }

            RideStatusEnum.ARRIVED_TO_SECOND_DESTINATION.value -> {
                dataProvider.setStateToArrivedToFinalDestination()
            }

            RideStatusEnum.FINISHED.value -> {
                dataProvider.setStateToFinish()
            }

            // A cancellation by driver, passenger or back office is not mapped to a state here;
            // the active-ride handling decides the next state.
            RideStatusEnum.CANCELLED_BY_DRIVER.value -> {
                handleActiveRidesAndUpdateState(fromDataSync = true)
            }

            RideStatusEnum.CANCELLED_BY_PASSENGER.value -> {
                handleActiveRidesAndUpdateState(fromDataSync = true)
            }

            RideStatusEnum.CANCELLED_BY_BACKOFFICE.value -> {
                handleActiveRidesAndUpdateState(fromDataSync = true)
            }
        }
    }
}

package app.core

import cab.snapp.driver.ride.units.inride.api.InRideActions

// Coroutine body launched while sending a cancel reason: tells the ride unit to cancel.
suspend fun InRideInteractor.sendCancelReason() {
    // Suspends until the flow accepts CANCEL, so the caller resumes only after emitting it.
    inRideActions.emit(InRideActions.CANCEL)
}

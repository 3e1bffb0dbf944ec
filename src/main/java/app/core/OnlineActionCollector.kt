/*
 * Reacts to online ride unit actions. Depending on the action, it changes availability, cancels
 * the desired destination, asks for confirmation, or opens the face check unit. It ignores any
 * other action.
 */
package app.core

import cab.snapp.driver.ride.units.online.publics.OnlineActions
import kotlinx.coroutines.flow.FlowCollector

internal class OnlineActionCollector(private val presenter: DashboardInteractor) : FlowCollector<OnlineActions> {
    override suspend fun emit(onlineAction: OnlineActions) {
        when (onlineAction) {
            OnlineActions.WANTS_TO_BE_UNAVAILABLE_AFTER_RIDE_FINISH -> {
                // Going unavailable after a ride changes availability to false with request type
                // 2, and then cancels the desired destination.
                presenter.changeAvailability(false, 2, false)
                presenter.sendDesireDestinationActions(DesiredDestinationEvent.IsDestinationCancelled(null))
            }
            OnlineActions.WANTS_TO_BE_AVAILABLE_AFTER_RIDE_FINISH -> {
                // Staying available only cancels the desired destination and leaves availability
                // unchanged.
                presenter.sendDesireDestinationActions(DesiredDestinationEvent.IsDestinationCancelled(null))
            }
            OnlineActions.WANTS_TO_BE_UNAVAILABLE_FROM_OFFER -> {
                // From an offer, the driver must confirm first.
                presenter.showUnavailabilityConfirmationDialog(DashboardPresenter.CHANGE_DRIVER_AVAILABILITY_FROM_OFFER_OR_NOTIF)
            }
            // The backend asks for a face check: the face check unit opens (once).
            OnlineActions.NEED_FACE_RECOGNITION -> if (!presenter.router.isFacialBiometricsAttach) {
                presenter.router.attachFacialBiometrics()
            }
            else -> {}
        }
    }

}

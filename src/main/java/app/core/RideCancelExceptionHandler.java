/*
 * Handles coroutine failures from a ride-cancel request by reading a ride status code from the
 * error message. If a DataLayerError's message parses to one of the three cancelled statuses, the
 * cancel is treated as a success on the InRideInteractor. Any other DataLayerError goes to the
 * interactor's cancel-confirmation error handler, and exceptions of other types produce no action.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum;
import cab.snapp.driver.network.models.DataLayerError;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RideCancelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final InRideInteractor rideState;

    /**
     * key is passed to the coroutine context element base, and rideState is the interactor that
     * receives either outcome.
     */
    public RideCancelExceptionHandler(CoroutineExceptionHandler.Key key, InRideInteractor inRideInteractor) {
        super(key);
        this.rideState = inRideInteractor;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        InRideInteractor inRideInteractor = this.rideState;
        DataLayerError dataLayerError;
        if (exception instanceof DataLayerError) {
            dataLayerError = (DataLayerError) exception;
        } else {
            dataLayerError = null;
        }
        if (dataLayerError != null) {
            try {
                // A null or non-numeric message makes parseInt throw NumberFormatException, which
                // the catch below handles, so a message such as "timeout" reaches the error
                // handler, not the success path.
                int value = Integer.parseInt(dataLayerError.getMessage());
                if (value != RideStatusEnum.CANCELLED_BY_BACKOFFICE.getValue() && value != RideStatusEnum.CANCELLED_BY_DRIVER.getValue() && value != RideStatusEnum.CANCELLED_BY_PASSENGER.getValue()) {
                    InRideInteractor._access$handleStateErrorCancelRideConfirmation(inRideInteractor, dataLayerError);
                } else {
                    // the ride is already cancelled, so the cancel counts as done
                    InRideInteractor.Companion companion = InRideInteractor.Companion;
                    inRideInteractor.successCancelRide(null);
                }
            } catch (Exception ex) {
                InRideInteractor._access$handleStateErrorCancelRideConfirmation(inRideInteractor, dataLayerError);
            }
        }
    }
}

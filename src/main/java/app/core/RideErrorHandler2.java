/*
 * Coroutine exception handler for a single ride. A DataLayerError whose message parses as a
 * cancelled ride status reports the ride as cancelled to the interactor. Any other numeric status
 * becomes a RideErrorState, and a message that cannot be parsed becomes an ErrorMessageApplier
 * state. Exceptions of any other type are ignored.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum;
import cab.snapp.driver.network.models.DataLayerError;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RideErrorHandler2 extends AbstractContextElement implements CoroutineExceptionHandler {
    public final InRideInteractor viewModel;
    public final int rideId;

    public RideErrorHandler2(CoroutineExceptionHandler.Key key, InRideInteractor viewModel, int ride_id) {
        super(key);
        this.viewModel = viewModel;
        this.rideId = ride_id;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        InRideInteractor inRideInteractor = this.viewModel;
        DataLayerError dataLayerError =  exception instanceof DataLayerError ? (DataLayerError) exception : null;
        if (dataLayerError != null) {
            try {
                // The message has to hold a numeric ride status. For example, a value equal to
                // CANCELLED_BY_DRIVER's calls successCancelRide with this handler's rideId. A null
                // or non-numeric message makes parseInt throw NumberFormatException.
                int status = Integer.parseInt(dataLayerError.getMessage());
                if (status == RideStatusEnum.CANCELLED_BY_BACKOFFICE.getValue() || status == RideStatusEnum.CANCELLED_BY_DRIVER.getValue() || status == RideStatusEnum.CANCELLED_BY_PASSENGER.getValue()) {
                    inRideInteractor.successCancelRide(this.rideId);
                } else {
                    inRideInteractor.getState().update(new RideErrorState(dataLayerError));
                }
            } catch (Exception e) {
                // The catch also covers exceptions thrown by successCancelRide or by the first
                // update; those too end in an ErrorMessageApplier state.
                inRideInteractor.getState().update(new ErrorMessageApplier(dataLayerError));
            }
        }
    }
}

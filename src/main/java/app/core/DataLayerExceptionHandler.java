/*
 * Coroutine exception handler that turns failures into updates of the held unit's state. A
 * DataLayerError with status 429 applies StateCopier, while every other DataLayerError and every
 * other throwable applies DocumentUploaderStateReducer. The handler only updates state and never
 * rethrows.
 */
package app.core;

import cab.snapp.driver.network.models.DataLayerError;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DataLayerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final EditPhoneNumberUnit stateHolder;

    public DataLayerExceptionHandler(CoroutineExceptionHandler.Key key, EditPhoneNumberUnit editPhoneNumberUnit) {
        super(key);
        this.stateHolder = editPhoneNumberUnit;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        Object obj;
        // A throwable that is not a DataLayerError becomes null here, which routes it to the final
        // else branch with the same reducer as a non-429 status.
        if (exception instanceof DataLayerError) {
            obj = exception;
        } else {
            obj = null;
        }
        DataLayerError dataLayerError = (DataLayerError) obj;
        if (dataLayerError != null) {
            int errorStatus = dataLayerError.getErrorStatus();
            EditPhoneNumberUnit editPhoneNumberUnit = this.stateHolder;
            // 429: too many requests
            if (errorStatus == 429) {
                editPhoneNumberUnit.getState().update(StateCopier.INSTANCE);
            } else {
                editPhoneNumberUnit.getState().update(DocumentUploaderStateReducer.INSTANCE);
            }
        } else {
            this.stateHolder.getState().update(DocumentUploaderStateReducer.INSTANCE);
        }
    }
}

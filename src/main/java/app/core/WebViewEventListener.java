/*
 * Receives serialized web view events and, as an ErrorCallback, errors paired with their
 * ErrorType.
 */
package app.core;

import com.microsoft.clarity.models.observers.SerializedWebViewEvent;
import com.microsoft.clarity.models.telemetry.ErrorType;

public interface WebViewEventListener extends ErrorCallback {
    void onEvent(SerializedWebViewEvent event);

    @Override
    void onError(Exception exception, ErrorType errorType);
}

/*
 * Handler that runs telemetry toggles on the given looper. On message code 0 it reads the
 * controller's enabled flag and either resumes the lifecycle listener and enables telemetry, or
 * destroys the listener and disables it. Other codes are ignored.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TelemetryHandler
    extends Handler
{
    public final TelemetryController holder;

    public TelemetryHandler(TelemetryController telemetryController, Looper looper) {
        super(looper);
        holder = telemetryController;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            TelemetryController controller = holder;
            // Throws NullPointerException when holder is null, and the catch below then swallows
            // it.
            controller.getClass();
            if (message.what != 0) {
                return;
            }
            // The flag is read when the message is handled, not when it was posted, so the latest
            // value wins.
            if (controller.enabled.get()) {
                controller.lifecycleListener.onResume();
                controller.telemetry.enable();
            } else {
                controller.lifecycleListener.onDestroy();
                controller.telemetry.disable();
            }
        }
        catch (Throwable caughtThrowable) {
            // Failures while toggling telemetry are ignored.
            caughtThrowable.toString();
        }
    }
}

/*
 * Forwards listener callbacks to a WorkerTask. An analytics event is wrapped as a UserInteraction
 * and added to the collection returned by pendingInteractions, and an error goes with its type to
 * reportError.
 */
package app.core;

import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;
import com.microsoft.clarity.models.observers.UserInteraction;
import com.microsoft.clarity.models.telemetry.ErrorType;

import kotlin.jvm.internal.Intrinsics;

public final class ClarityEventForwarder implements ClarityEventListener {
    public final WorkerTask recorder;


    public ClarityEventForwarder(WorkerTask recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void recordInteraction(AnalyticsEvent event) {
        // A null event, exception or errorType throws here before the recorder is touched.
        Intrinsics.checkNotNullParameter(event, "event");
        WorkerTask.pendingInteractions(this.recorder).add(new UserInteraction(event));
    }

    @Override
    public final void recordError(Exception exception, ErrorType errorType) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        WorkerTask.reportError(recorder, exception, errorType);
    }
}

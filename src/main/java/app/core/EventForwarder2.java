/*
 * Adapts the EventSender interface to an ErrorReporter. Each send method null-checks its argument
 * and hands it to the event processor that ErrorReporter.getEventProcessor returns for the stored
 * reporter, while reportError goes straight to the reporter. The processor is looked up again on
 * every call rather than cached, so events reach whatever processor the reporter yields at that
 * moment.
 */
package app.core;

import com.microsoft.clarity.models.display.DisplayFrame;
import com.microsoft.clarity.models.display.ErrorDisplayFrame;
import com.microsoft.clarity.models.ingest.WebViewAnalyticsEvent;
import com.microsoft.clarity.models.ingest.WebViewMutationEvent;
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;
import com.microsoft.clarity.models.telemetry.ErrorType;

public final class EventForwarder2 implements EventSender {
    public final ErrorReporter sink;

    public EventForwarder2(ErrorReporter errorReporter) {
        this.sink = errorReporter;
    }

    @Override
    public final void sendDisplayFrame(DisplayFrame displayFrame) {
        Intrinsics.checkNotNullParameter(displayFrame, "frame");
        // process is overloaded by event type, so the static type of the argument picks the
        // overload at compile time.
        ErrorReporter.getEventProcessor(sink).process(displayFrame);
    }

    @Override
    public final void sendAnalyticsEvent(AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        // The same lookup is used for analytics events; only the overload of process differs.
        ErrorReporter.getEventProcessor(sink).process(analyticsEvent);
    }

    @Override
    public final void sendErrorFrame(ErrorDisplayFrame errorDisplayFrame) {
        Intrinsics.checkNotNullParameter(errorDisplayFrame, "errorDisplayFrame");
        ErrorReporter.getEventProcessor(sink).process(errorDisplayFrame);
    }

    @Override
    public final void sendWebViewEvent(WebViewAnalyticsEvent webViewAnalyticsEvent) {
        Intrinsics.checkNotNullParameter(webViewAnalyticsEvent, "event");
        ErrorReporter.getEventProcessor(sink).process(webViewAnalyticsEvent);
    }

    @Override
    public final void sendWebViewMutation(WebViewMutationEvent webViewMutationEvent) {
        Intrinsics.checkNotNullParameter(webViewMutationEvent, "event");
        ErrorReporter.getEventProcessor(sink).process(webViewMutationEvent);
    }

    @Override
    public final void reportError(Exception exc, ErrorType errorType) {
        // Both arguments are checked before anything is forwarded, so a null errorType throws even
        // when the exception is present.
        Intrinsics.checkNotNullParameter(exc, "exception");
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        sink.reportError(exc, errorType);
    }
}

/*
 * Acts as a one-argument error callback that passes each exception to the stored ErrorReporter,
 * tagged with the FlowControlJob error type.
 */
package app.core;

import com.microsoft.clarity.models.telemetry.ErrorType;

import kotlin.Unit;

public final class FlowControlErrorHandler extends Lambda implements Function1 {
    public final ErrorReporter reporter;

    public FlowControlErrorHandler(ErrorReporter errorReporter) {
        super(1);
        this.reporter = errorReporter;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        // A null argument fails here instead of reaching the reporter.
        Intrinsics.checkNotNullParameter(exc, "it");
        this.reporter.reportError(exc, ErrorType.FlowControlJob);
        return Unit.INSTANCE;
    }
}

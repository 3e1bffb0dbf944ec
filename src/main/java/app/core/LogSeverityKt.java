/*
 * Converts each app LogLevel constant to the WebRTC Logging.Severity of the same rank, one to one.
 */
package app.core;

import cab.snapp.dakal.model.LogLevel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.Logging;

public final class LogSeverityKt {
    public static final Logging.Severity asSeverity(LogLevel $this$asSeverity) {
        // A null receiver throws here, before the switch is reached.
        Intrinsics.checkNotNullParameter($this$asSeverity, "<this>");
        switch ($this$asSeverity) {
            case VERBOSE:
                return Logging.Severity.LS_VERBOSE;
            case INFO:
                return Logging.Severity.LS_INFO;
            case WARNING:
                return Logging.Severity.LS_WARNING;
            case ERROR:
                return Logging.Severity.LS_ERROR;
            case NONE:
                return Logging.Severity.LS_NONE;
            // Reached only by a LogLevel constant that has no case above; it throws rather than
            // falling back to a default severity.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

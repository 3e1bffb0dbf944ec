/*
 * Wraps a Logger and forwards each log overload only when a logger is present and isEnabled passes
 * for the level. Otherwise the call is dropped silently.
 */
package app.core;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class FilteringLogger implements Logger {
    public final SentryOptions options;
    public final Logger logger;

    public FilteringLogger(SentryOptions options2, Logger logger2) {
        this.options = io.sentry.util.Objects.requireNonNull(options2, "SentryOptions is required.");
        this.logger = logger2;
    }

    public Logger getLogger() {
        return this.logger;
    }

    /**
     * Reads the diagnostic level from the options on every call, so option changes apply at once.
     * A null level is never enabled. Other levels need debug mode and an ordinal at or above the
     * diagnostic level: with WARNING set, ERROR passes and INFO does not.
     */
    public boolean isEnabled(SentryLevel level) {
        SentryLevel diagnosticLevel = this.options.getDiagnosticLevel();
        if (level == null) {
            return false;
        }
        return this.options.isDebug() && level.ordinal() >= diagnosticLevel.ordinal();
    }

    public void log(SentryLevel level, String message, Object... args) {
        Logger logger2 = this.logger;
        if (logger2 != null && isEnabled(level)) {
            logger2.log(level, message, args);
        }
    }

    public void log(SentryLevel level, String message, Throwable throwable) {
        Logger logger2 = this.logger;
        if (logger2 != null && isEnabled(level)) {
            logger2.log(level, message, throwable);
        }
    }

    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        Logger logger2 = this.logger;
        if (logger2 != null && isEnabled(level)) {
            logger2.log(level, throwable, message, args);
        }
    }
}

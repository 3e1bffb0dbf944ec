/*
 * Logging helpers gated by level: each method compares its severity with the static level and,
 * when it passes, builds a message prefixed with the caller's file and method through
 * formatMessage.
 */
package app.core;

import com.microsoft.clarity.models.LogLevel;

public final class DebugLog {

    /**
     * A message passes when its LogLevel constant is declared at or after this level in the enum,
     * because enum compareTo orders constants by declaration.
     */
    public static LogLevel level = LogLevel.None;

    public static final void debug(String str) {
        if (LogLevel.Debug.compareTo(level) >= 0) {
            formatMessage(str);
        }
    }

    public static final void error(String str) {
        if (LogLevel.Error.compareTo(level) >= 0) {
            formatMessage(str);
        }
    }

    // Prefixes the message with the caller's file and method name when they can be read
    public static final String formatMessage(String str) {
        String str2 = "";
        StringBuilder sb = new StringBuilder();
        try {
            // The frame depth is fixed at 5, so which frame is named depends on how many calls lie
            // between the logging site and here; a shorter stack throws, and the exception is
            // caught.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
            // A null file name or any other failure leaves the prefix empty; file "Foo.kt" with
            // method "bar" gives "[Foo::bar] ".
            str2 = "[" + stackTraceElement.getFileName().replace(".kt", "").replace(".java", "") + "::"
                    + stackTraceElement.getMethodName() + "] ";
        } catch (Exception unused) {
        }
        return TextJoiner.join(sb, str2, str);
    }

    public static final void info(String str) {
        if (LogLevel.Info.compareTo(level) >= 0) {
            formatMessage(str);
        }
    }

    public static final void logException(String str, Exception exc) {
        if (LogLevel.Error.compareTo(level) >= 0) {
            formatMessage(str);
        }
    }

    public static final void warning(String str) {
        if (LogLevel.Warning.compareTo(level) >= 0) {
            formatMessage(str);
        }
    }
}

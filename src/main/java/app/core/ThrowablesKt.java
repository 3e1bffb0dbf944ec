/*
 * Helpers on Throwable that add and read suppressed exceptions through
 * SuppressionSupport.IMPLEMENTATIONS, return the stack trace, and render the whole printed trace
 * as a String. The $annotations methods have empty bodies and do nothing when called.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ThrowablesKt {
    public static void getStackTrace$annotations(Throwable th) {
    }

    public static void addSuppressed(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A throwable is never added to itself, because the Java API rejects self-suppression with
        // IllegalArgumentException.
        if (th != exception) {
            SuppressionSupport.IMPLEMENTATIONS.addSuppressed(th, exception);
        }
    }

    public static final StackTraceElement[] getStackTrace(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StackTraceElement[] stackTrace = th.getStackTrace();
        // Throws NullPointerException if the platform returns a null array, so callers always get
        // a non-null array.
        Intrinsics.checkNotNull(stackTrace);
        return stackTrace;
    }

    /**
     * The signature declares IllegalAccessException and InvocationTargetException, so callers must
     * catch or rethrow them.
     */
    public static final List<Throwable> getSuppressedExceptions(Throwable th) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(th, "<this>");
        return SuppressionSupport.IMPLEMENTATIONS.getSuppressed(th);
    }

    public static void getSuppressedExceptions$annotations(Throwable th) {
    }

    public static String stackTraceToString(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flushed before reading, so the StringWriter holds the full trace, including causes and
        // suppressed entries.
        printWriter.flush();
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}

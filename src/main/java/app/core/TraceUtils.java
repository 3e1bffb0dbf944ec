/*
 * Runs a block inside a named android.os.Trace section and times it in wall-clock milliseconds.
 * The elapsed time goes to an optional callback before the block's result is returned.
 */
package app.core;

import android.os.Trace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TraceUtils {
    public static Object traceSection(String section, TraceCallback traceCallback, Function0 code) {
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(code, "code");
        try {
            Trace.beginSection(section);
            Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
            // Millisecond resolution means a block that finishes in under one millisecond usually
            // reports 0.
            long currentTimeMillis = System.currentTimeMillis();
            // If the block throws, the callback is skipped and the exception propagates, but the
            // finally still ends the section.
            holder.element = code.invoke();
            long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
            if (traceCallback != null) {
                traceCallback.onSectionTraced(section, elapsedMillis);
            }
            return holder.element;
        } finally {
            // Runs on both return and throw, so every section that was begun is closed.
            Trace.endSection();
        }
    }
}

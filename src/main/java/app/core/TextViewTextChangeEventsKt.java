/*
 * Helper that wraps a non-null TextView in a d82 and returns it as a Wx0 of c82; @CheckResult
 * flags callers that ignore the returned value.
 */
package app.core;

import android.widget.TextView;

import androidx.annotation.CheckResult;

import kotlin.jvm.internal.Intrinsics;

import app.core.Wx0;
import app.core.c82;
import app.core.d82;

public final class TextViewTextChangeEventsKt {
    @CheckResult
    public static final Wx0<c82> afterTextChangeEvents(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$afterTextChangeEvents");
        return new d82(textView);
    }
}

/*
 * Abstract base holding one ProgressListener that callers can read or replace at any time; the
 * constructor ignores its DefaultConstructorMarker argument.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProgressListenerHolder {
    public ProgressListener progressListener;

    public ProgressListenerHolder(ProgressListener progressListener, DefaultConstructorMarker defaultConstructorMarker) {
        this.progressListener = progressListener;
    }

    public final ProgressListener getProgressListener() {
        return this.progressListener;
    }

    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}

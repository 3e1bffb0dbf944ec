/*
 * Extends WakeLockResourceBase and replaces its close and finalize methods.
 */
package com.google.android.gms.internal.stats;

import app.core.WakeLockResourceBase;

public final class zzd extends WakeLockResourceBase {

    // Always fails with a NullPointerException.
    @Override
    public final void close() {
        throw null;
    }

    /**
     * Empty, so finalization of this object runs no cleanup.
     */
    @Override
    public final void finalize() {}

}

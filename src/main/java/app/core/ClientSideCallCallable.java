/*
 * Callable that always fails: call() runs two calls on the stored zzhc and then throws
 * IllegalStateException.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzhc;

import java.util.concurrent.Callable;

public final class ClientSideCallCallable implements Callable {
    public final zzhc service;

    public ClientSideCallCallable(zzhc zzhc, zzaw zzaw, String str) {
        this.service = zzhc;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        zzhc zzhc = this.service;
        zzhc.a.a();
        zzhc.a.zzr().zzg();
        // Reached on every call, so no value is ever returned.
        throw new IllegalStateException("Unexpected call on client side");
    }
}

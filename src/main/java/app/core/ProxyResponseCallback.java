/*
 * Receives a ProxyResponse through the zzaj callback, wraps it in a ProxyResultImpl and hands that
 * to the stored promise's setResult.
 */
package app.core;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.internal.auth.zzaj;

public final class ProxyResponseCallback extends zzaj {
    public final ProxyResultPromise promise;

    public ProxyResponseCallback(ProxyResultPromise promise) {
        this.promise = promise;
    }

    @Override // com.google.android.gms.internal.auth.zzaj
    public final void zza(ProxyResponse proxyResponse) {
        ProxyResultImpl result = new ProxyResultImpl(proxyResponse);
        this.promise.setResult(result);
    }
}

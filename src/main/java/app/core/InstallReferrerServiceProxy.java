/*
 * Wraps a binder for the install-referrer service as an IInterface, recording that service's
 * interface descriptor; asBinder returns the wrapped binder as given.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public class InstallReferrerServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}

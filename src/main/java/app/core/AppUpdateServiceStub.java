/*
 * Binder-side base for the app update service: subclasses implement the two request methods, and
 * asInterface turns an IBinder into an AppUpdateService, reusing a same-process object when the
 * binder exposes one and otherwise wrapping the binder in an AppUpdateServiceProxy.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class AppUpdateServiceStub extends RemoteServiceStub implements AppUpdateService {

    public static AppUpdateService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (queryLocalInterface instanceof AppUpdateService) {
            return (AppUpdateService) queryLocalInterface;
        }
        return new AppUpdateServiceProxy(binder);
    }

    @Override
    public abstract void requestUpdateInfo(String packageName, Bundle version, AppUpdateCallback callback) throws RemoteException;

    @Override
    public abstract void requestUpdateDownload(String packageName, Bundle version, AppUpdateCallback callback) throws RemoteException;
}

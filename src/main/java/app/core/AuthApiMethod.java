/*
 * Base for calls on the auth proxy API that run against the connected client's service. Subclasses
 * implement only doExecuteWithService. The base class builds the failure result and unwraps the
 * client into its service.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.auth.zzak;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.internal.auth.zzax;

public abstract class AuthApiMethod extends BaseImplementation.ApiMethodImpl {
    /**
     * DEFAULT_CODE is fixed at 0 by the static block below.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public AuthApiMethod(GoogleApiClient googleApiClient) {
        super(AuthProxy.API, googleApiClient);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        // Any failure Status is wrapped in a zzax, so callers of a failed call still receive a
        // Result that carries that status.
        return new zzax(status);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The client must be a zzak; a client of any other type fails this cast with
        // ClassCastException.
        BaseGmsClient authClient = (zzak) anyClient;
        authClient.getContext();
        // The bound service is cast to zzan and passed to the subclass hook, which may throw
        // RemoteException back through doExecute.
        doExecuteWithService((zzan) authClient.getService());
    }

    public abstract void doExecuteWithService(zzan service) throws RemoteException;
}

/*
 * Sign-in call that, when run against a connected client, asks the sign-in service to start
 * sign-in with the stored options and reports back through a SignInCallbacks object wrapping this
 * call.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zzh;
import com.google.android.gms.auth.api.signin.internal.zzv;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInAction extends SignInApiCall {

  public final Context context;

  public final GoogleSignInOptions options;

  @Override
  public final Result createFailedResult(Status status) {
    return new GoogleSignInResult(null, status);
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((zzv) ((zzh) anyClient).getService()).zzc(new SignInCallbacks(this), options);
  }

  public GoogleSignInAction(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
    super(googleApiClient);
    this.context = context;
    this.options = googleSignInOptions;
  }
}

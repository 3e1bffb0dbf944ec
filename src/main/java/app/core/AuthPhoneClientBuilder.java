/*
 * Builds the Play services client for an API that takes no options, passing the context, looper,
 * settings and both callbacks straight into a new zzw.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api_phone.zzw;

public final class AuthPhoneClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      // apiOptions must be a NoOptions instance or this cast throws ClassCastException; the cast
      // value is not used afterwards.
      Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) apiOptions;
      return new zzw(context, looper, settings, callbacks, listener);
   }
}

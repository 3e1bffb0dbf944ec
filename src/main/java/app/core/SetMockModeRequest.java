/*
 * A Google Play services location call that sets the client's mock mode to mockMode and reports
 * success.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

import app.core.EA2;

public final class SetMockModeRequest extends EA2 {
   public final boolean mockMode;

   public SetMockModeRequest(GoogleApiClient client, boolean mockMode) {
      super(client);
      this.mockMode = mockMode;
   }

   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      ((zzaz) client).zzI(this.mockMode);
      // Success is set only after zzI returns without throwing; a RemoteException leaves this
      // method before any result is set.
      this.setResult(Status.RESULT_SUCCESS);
   }
}

// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Serializable;

public class Fido2ApiClient {
    private final Context context;

    public Fido2ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<PendingIntent> getRegisterPendingIntent(PublicKeyCredentialCreationOptions options) {
        return Tasks.forResult(authenticator(PlatformAuthenticatorActivity.REGISTER, options));
    }

    public Task<PendingIntent> getSignPendingIntent(PublicKeyCredentialRequestOptions options) {
        return Tasks.forResult(authenticator(PlatformAuthenticatorActivity.SIGN, options));
    }

    private PendingIntent authenticator(String kind, Serializable options) {
        Intent intent = new Intent(context, PlatformAuthenticatorActivity.class)
                .setAction(kind)
                .putExtra(PlatformAuthenticatorActivity.EXTRA_OPTIONS, options);
        return PendingIntent.getActivity(context, kind.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido;

import android.content.Context;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

public class Fido {
    public static final String FIDO2_KEY_CREDENTIAL_EXTRA = "FIDO2_CREDENTIAL_EXTRA";

    public static Fido2ApiClient getFido2ApiClient(Context context) {
        return new Fido2ApiClient(context);
    }
}

// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

import java.io.Serializable;

public class PublicKeyCredentialParameters implements Serializable {
    private final String type;
    private final int algorithm;

    public PublicKeyCredentialParameters(String type, int algorithm) {
        this.type = type;
        this.algorithm = algorithm;
    }
}

// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

import com.google.android.gms.fido.common.Transport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublicKeyCredentialDescriptor implements Serializable {
    private final String type;
    private final byte[] id;
    private final ArrayList<Transport> transports;

    public PublicKeyCredentialDescriptor(String type, byte[] id, List<Transport> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports == null ? null : new ArrayList<>(transports);
    }

    public byte[] getId() {
        return id;
    }

    public List<Transport> getTransports() {
        return transports;
    }
}

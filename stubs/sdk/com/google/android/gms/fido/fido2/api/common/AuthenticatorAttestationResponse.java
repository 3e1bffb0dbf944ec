// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorAttestationResponse extends AuthenticatorResponse {
    private final byte[] keyHandle;
    private final byte[] clientDataJSON;
    private final byte[] attestationObject;
    private final String[] transports;

    public AuthenticatorAttestationResponse(byte[] keyHandle, byte[] clientDataJSON, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }

    public byte[] getKeyHandle() {
        return keyHandle;
    }

    @Override
    public byte[] getClientDataJSON() {
        return clientDataJSON;
    }

    public byte[] getAttestationObject() {
        return attestationObject;
    }

    public String[] getTransports() {
        return transports;
    }
}

// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

public enum Attachment {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    private final String value;

    Attachment(String value) {
        this.value = value;
    }

    /** The attachment of a WebAuthn attachment string, "platform" or "cross-platform". */
    public static Attachment fromString(String value) {
        for (Attachment attachment : values()) {
            if (attachment.value.equals(value)) {
                return attachment;
            }
        }
        throw new IllegalArgumentException("Attachment " + value + " not supported");
    }
}

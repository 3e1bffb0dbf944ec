// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublicKeyCredentialCreationOptions implements Serializable {
    private final PublicKeyCredentialRpEntity rp;
    private final PublicKeyCredentialUserEntity user;
    private final byte[] challenge;
    private final ArrayList<PublicKeyCredentialParameters> parameters;
    private final Double timeoutSeconds;
    private final AuthenticatorSelectionCriteria authenticatorSelection;
    private final AttestationConveyancePreference attestationConveyancePreference;

    PublicKeyCredentialCreationOptions(Builder builder) {
        rp = builder.rp;
        user = builder.user;
        challenge = builder.challenge;
        parameters = builder.parameters;
        timeoutSeconds = builder.timeoutSeconds;
        authenticatorSelection = builder.authenticatorSelection;
        attestationConveyancePreference = builder.attestationConveyancePreference;
    }

    public PublicKeyCredentialRpEntity getRp() {
        return rp;
    }

    public PublicKeyCredentialUserEntity getUser() {
        return user;
    }

    public byte[] getChallenge() {
        return challenge;
    }

    public List<PublicKeyCredentialParameters> getParameters() {
        return parameters;
    }

    public Double getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public static class Builder {
        private PublicKeyCredentialRpEntity rp;
        private PublicKeyCredentialUserEntity user;
        private byte[] challenge;
        private ArrayList<PublicKeyCredentialParameters> parameters;
        private Double timeoutSeconds;
        private AuthenticatorSelectionCriteria authenticatorSelection;
        private AttestationConveyancePreference attestationConveyancePreference;

        public Builder setRp(PublicKeyCredentialRpEntity rp) {
            this.rp = rp;
            return this;
        }

        public Builder setUser(PublicKeyCredentialUserEntity user) {
            this.user = user;
            return this;
        }

        public Builder setChallenge(byte[] challenge) {
            this.challenge = challenge;
            return this;
        }

        public Builder setParameters(List<PublicKeyCredentialParameters> parameters) {
            this.parameters = new ArrayList<>(parameters);
            return this;
        }

        public Builder setTimeoutSeconds(Double timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder setAuthenticatorSelection(AuthenticatorSelectionCriteria authenticatorSelection) {
            this.authenticatorSelection = authenticatorSelection;
            return this;
        }

        public Builder setAttestationConveyancePreference(AttestationConveyancePreference preference) {
            this.attestationConveyancePreference = preference;
            return this;
        }

        public PublicKeyCredentialCreationOptions build() {
            return new PublicKeyCredentialCreationOptions(this);
        }
    }
}

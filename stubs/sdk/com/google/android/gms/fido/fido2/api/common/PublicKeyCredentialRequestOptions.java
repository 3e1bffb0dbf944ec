// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublicKeyCredentialRequestOptions implements Serializable {
    private final byte[] challenge;
    private final Double timeoutSeconds;
    private final String rpId;
    private final ArrayList<PublicKeyCredentialDescriptor> allowList;

    PublicKeyCredentialRequestOptions(byte[] challenge, Double timeoutSeconds, String rpId, ArrayList<PublicKeyCredentialDescriptor> allowList) {
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.rpId = rpId;
        this.allowList = allowList;
    }

    public byte[] getChallenge() {
        return challenge;
    }

    public Double getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public String getRpId() {
        return rpId;
    }

    public List<PublicKeyCredentialDescriptor> getAllowList() {
        return allowList;
    }

    public static class Builder {
        private byte[] challenge;
        private Double timeoutSeconds;
        private String rpId;
        private ArrayList<PublicKeyCredentialDescriptor> allowList = new ArrayList<>();

        public Builder setChallenge(byte[] challenge) {
            this.challenge = challenge;
            return this;
        }

        public Builder setTimeoutSeconds(Double timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder setRpId(String rpId) {
            this.rpId = rpId;
            return this;
        }

        public Builder setAllowList(List<PublicKeyCredentialDescriptor> allowList) {
            this.allowList = new ArrayList<>(allowList);
            return this;
        }

        public PublicKeyCredentialRequestOptions build() {
            return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, rpId, allowList);
        }
    }
}

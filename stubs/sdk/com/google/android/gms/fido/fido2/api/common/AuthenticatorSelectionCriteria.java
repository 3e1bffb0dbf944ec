// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

import java.io.Serializable;

public class AuthenticatorSelectionCriteria implements Serializable {
    private final Attachment attachment;
    private final Boolean requireResidentKey;
    private final ResidentKeyRequirement residentKeyRequirement;

    AuthenticatorSelectionCriteria(Attachment attachment, Boolean requireResidentKey, ResidentKeyRequirement residentKeyRequirement) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.residentKeyRequirement = residentKeyRequirement;
    }

    public static class Builder {
        private Attachment attachment;
        private Boolean requireResidentKey;
        private ResidentKeyRequirement residentKeyRequirement;

        public Builder setAttachment(Attachment attachment) {
            this.attachment = attachment;
            return this;
        }

        public Builder setRequireResidentKey(Boolean requireResidentKey) {
            this.requireResidentKey = requireResidentKey;
            return this;
        }

        public Builder setResidentKeyRequirement(ResidentKeyRequirement residentKeyRequirement) {
            this.residentKeyRequirement = residentKeyRequirement;
            return this;
        }

        public AuthenticatorSelectionCriteria build() {
            return new AuthenticatorSelectionCriteria(attachment, requireResidentKey, residentKeyRequirement);
        }
    }
}

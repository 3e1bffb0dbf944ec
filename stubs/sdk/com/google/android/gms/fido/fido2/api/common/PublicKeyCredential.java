// Stand-in for play-services-fido (Google Play services' passkey API), whose model classes cannot be
// written or read without the Play services app (they check its flags), so it cannot run here: the
// members the app calls, as plain classes. Fido2ApiClient hands the PendingIntent of
// PlatformAuthenticatorActivity, which plays the device's platform authenticator.
package com.google.android.gms.fido.fido2.api.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PublicKeyCredential implements Serializable {
    private final String id;
    private final byte[] rawId;
    private final AuthenticatorResponse response;

    PublicKeyCredential(String id, byte[] rawId, AuthenticatorResponse response) {
        this.id = id;
        this.rawId = rawId;
        this.response = response;
    }

    public String getId() {
        return id;
    }

    public byte[] getRawId() {
        return rawId;
    }

    public String getType() {
        return "public-key";
    }

    public AuthenticatorResponse getResponse() {
        return response;
    }

    public byte[] serializeToBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static PublicKeyCredential deserializeFromBytes(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (PublicKeyCredential) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class Builder {
        private String id;
        private byte[] rawId;
        private AuthenticatorResponse response;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setRawId(byte[] rawId) {
            this.rawId = rawId;
            return this;
        }

        public Builder setResponse(AuthenticatorResponse response) {
            this.response = response;
            return this;
        }

        public PublicKeyCredential build() {
            return new PublicKeyCredential(id, rawId, response);
        }
    }
}

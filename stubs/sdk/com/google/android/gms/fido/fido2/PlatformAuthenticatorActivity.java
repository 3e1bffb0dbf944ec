// Stand-in for the device's platform authenticator (the screen Google Play services shows to make or
// use a passkey; see Fido.java): it makes a P-256 key pair per passkey, keeps it in its own
// preferences, and answers as the real one does: RESULT_OK with the PublicKeyCredential under
// Fido.FIDO2_KEY_CREDENTIAL_EXTRA (an attestation of format "none" for a new passkey, an ES256
// assertion for a sign-in), or RESULT_CANCELED when it holds no passkey of the ones allowed.
package com.google.android.gms.fido.fido2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.fido.Fido;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;

public class PlatformAuthenticatorActivity extends Activity {
    public static final String REGISTER = "fido2.standin.REGISTER";
    public static final String SIGN = "fido2.standin.SIGN";
    public static final String EXTRA_OPTIONS = "options";
    private static final int B64 = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Object options = getIntent().getSerializableExtra(EXTRA_OPTIONS);
            PublicKeyCredential credential = REGISTER.equals(getIntent().getAction())
                    ? register((PublicKeyCredentialCreationOptions) options)
                    : sign((PublicKeyCredentialRequestOptions) options);
            if (credential == null) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA, credential.serializeToBytes()));
            }
        } catch (Exception e) {
            // Any failure, such as options of the wrong type or a bad stored key, ends in
            // RESULT_CANCELED with no error data attached.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private SharedPreferences keys() {
        return getSharedPreferences("fido2_standin_keys", MODE_PRIVATE);
    }

    private PublicKeyCredential register(PublicKeyCredentialCreationOptions options) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] id = new byte[16];
        new SecureRandom().nextBytes(id);
        String rpId = options.getRp().getId();
        // The passkey's PKCS#8 private key is kept in this activity's own preferences, under its
        // Base64 credential id as "rpId key". The device's authenticator keeps passkey keys
        // outside the app's reach.
        keys().edit().putString(Base64.encodeToString(id, B64), rpId + " " + Base64.encodeToString(pair.getPrivate().getEncoded(), B64)).apply();

        ECPublicKey publicKey = (ECPublicKey) pair.getPublic();
        ByteArrayOutputStream cose = new ByteArrayOutputStream();
        Cbor.map(cose, 5);
        Cbor.integer(cose, 1); Cbor.integer(cose, 2);
        Cbor.integer(cose, 3); Cbor.integer(cose, -7);
        Cbor.integer(cose, -1); Cbor.integer(cose, 1);
        Cbor.integer(cose, -2); Cbor.bytes(cose, unsigned32(publicKey.getW().getAffineX()));
        Cbor.integer(cose, -3); Cbor.bytes(cose, unsigned32(publicKey.getW().getAffineY()));

        ByteArrayOutputStream authData = new ByteArrayOutputStream();
        authData.write(sha256(rpId.getBytes(StandardCharsets.UTF_8)));
        // The user-verified bit is set without prompting anyone, unlike the device's
        // authenticator, which asks for the screen lock or a biometric first.
        authData.write(0x45); // user present, user verified, attested credential data
        authData.write(new byte[4]);
        authData.write(new byte[16]); // AAGUID
        authData.write(id.length >> 8);
        authData.write(id.length & 0xff);
        authData.write(id);
        authData.write(cose.toByteArray());

        ByteArrayOutputStream attestation = new ByteArrayOutputStream();
        Cbor.map(attestation, 3);
        Cbor.text(attestation, "fmt"); Cbor.text(attestation, "none");
        Cbor.text(attestation, "attStmt"); Cbor.map(attestation, 0);
        Cbor.text(attestation, "authData"); Cbor.bytes(attestation, authData.toByteArray());

        byte[] clientData = clientData("webauthn.create", options.getChallenge());
        AuthenticatorAttestationResponse response =
                new AuthenticatorAttestationResponse(id, clientData, attestation.toByteArray(), new String[]{"internal"});
        return new PublicKeyCredential.Builder().setId(Base64.encodeToString(id, B64)).setRawId(id).setResponse(response).build();
    }

    private PublicKeyCredential sign(PublicKeyCredentialRequestOptions options) throws Exception {
        String rpId = options.getRpId();
        for (PublicKeyCredentialDescriptor allowed : options.getAllowList()) {
            String stored = keys().getString(Base64.encodeToString(allowed.getId(), B64), null);
            if (stored == null || !stored.startsWith(rpId + " ")) continue;
            PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(stored.substring(rpId.length() + 1), B64)));
            // A single counter, shared by every stored passkey, goes up by one on each sign-in.
            int counter = keys().getInt("counter", 0) + 1;
            keys().edit().putInt("counter", counter).apply();
            byte[] authData = ByteBuffer.allocate(37).put(sha256(rpId.getBytes(StandardCharsets.UTF_8)))
                    .put((byte) 0x05).putInt(counter).array(); // user present, user verified
            byte[] clientData = clientData("webauthn.get", options.getChallenge());
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(key);
            signature.update(authData);
            signature.update(sha256(clientData));
            AuthenticatorAssertionResponse response =
                    new AuthenticatorAssertionResponse(allowed.getId(), clientData, authData, signature.sign(), null);
            return new PublicKeyCredential.Builder().setId(Base64.encodeToString(allowed.getId(), B64))
                    .setRawId(allowed.getId()).setResponse(response).build();
        }
        return null;
    }

    private byte[] clientData(String type, byte[] challenge) throws Exception {
        // The origin here hashes the package name, unlike Play services, which sends the SHA-256
        // of the app's signing certificate after "android:apk-key-hash:".
        String origin = "android:apk-key-hash:" + Base64.encodeToString(sha256(getPackageName().getBytes(StandardCharsets.UTF_8)), B64);
        return ("{\"type\":\"" + type + "\",\"challenge\":\"" + Base64.encodeToString(challenge, B64)
                + "\",\"origin\":\"" + origin + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] unsigned32(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, 32 - length, length);
        return out;
    }

    /** The few CBOR items a WebAuthn attestation needs. */
    private static final class Cbor {
        static void head(ByteArrayOutputStream out, int major, long value) {
            if (value < 24) {
                out.write((major << 5) | (int) value);
            } else if (value < 256) {
                out.write((major << 5) | 24);
                out.write((int) value);
            } else {
                out.write((major << 5) | 25);
                out.write((int) (value >> 8));
                out.write((int) value & 0xff);
            }
        }

        static void integer(ByteArrayOutputStream out, long value) {
            if (value >= 0) head(out, 0, value); else head(out, 1, -1 - value);
        }

        static void bytes(ByteArrayOutputStream out, byte[] value) {
            head(out, 2, value.length);
            out.write(value, 0, value.length);
        }

        static void text(ByteArrayOutputStream out, String value) {
            byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
            head(out, 3, utf8.length);
            out.write(utf8, 0, utf8.length);
        }

        static void map(ByteArrayOutputStream out, int size) {
            head(out, 5, size);
        }
    }
}

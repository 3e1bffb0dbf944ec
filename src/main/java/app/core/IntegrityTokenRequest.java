/*
 * Holds a required nonce and an optional cloud project number, with equals, hashCode and toString
 * defined over exactly those two values.
 */
package app.core;

import androidx.annotation.Nullable;

public final class IntegrityTokenRequest extends SecureRequest {
    public final String nonce;
    public final Long cloudProjectNumber;

    public IntegrityTokenRequest(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override // app.core.SecureRequest
    @Nullable
    public final Long cloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the SecureRequest accessors, so any SecureRequest with the same nonce
        // and project number is equal, including when both numbers are null.
        if (obj instanceof SecureRequest) {
            SecureRequest request = (SecureRequest) obj;
            if (this.nonce.equals(request.nonce())) {
                Long l = this.cloudProjectNumber;
                return l == null ? request.cloudProjectNumber() == null : l.equals(request.cloudProjectNumber());
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // The nonce must be non-null here and in equals and toString. A null project number XORs
        // in 0, leaving the scaled nonce hash.
        int hashCode = (this.nonce.hashCode() ^ 1000003) * 1000003;
        Long l = this.cloudProjectNumber;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        return hashCode ^ i;
    }

    @Override // app.core.SecureRequest
    public final String nonce() {
        return this.nonce;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.cloudProjectNumber);
        String str = this.nonce;
        // The extra 50 is the fixed text: 28 characters of prefix, 21 of separator and 1 closing
        // brace. A null project prints as "null".
        StringBuilder sb = new StringBuilder(valueOf.length() + 50 + str.length());
        ComposeHelpers.appendAll(sb, "IntegrityTokenRequest{nonce=", str, ", cloudProjectNumber=", valueOf);
        return sb.append("}").toString();
    }
}

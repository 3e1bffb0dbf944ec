/*
 * Holds a single token string and bases equality, hashing and text form on that token alone.
 */
package app.core;

public final class IntegrityToken extends IntegrityTokenResponse {
    public final String token;

    public IntegrityToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any IntegrityTokenResponse and compares tokens through token(), so another
        // subclass with the same token also compares equal.
        if (obj instanceof IntegrityTokenResponse) {
            IntegrityTokenResponse response = (IntegrityTokenResponse) obj;
            return token.equals(response.token());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For token "a", whose hash is 97, the result is 97 ^ 1000003 = 999970.
        return token.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(token.length() + 30);
        sb.append("IntegrityTokenResponse{token=").append(token).append("}");

        return sb.toString();
    }

    @Override
    public final String token() {
        return token;
    }
}

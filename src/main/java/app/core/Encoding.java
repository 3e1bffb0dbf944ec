/*
 * Value object that wraps an encoding name and rejects null. Two instances are equal exactly when
 * their names are equal, so it can serve as a map key.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {

    @NonNull
    public final String name;

    public Encoding(@NonNull final String name) {
        // Checked here as well because the annotation alone does not stop a null at runtime.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(@NonNull final String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Encoding)) {
            return false;
        }

        final Encoding that = (Encoding) obj;

        return this.name.equals(that.name);
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // The hash is the constant 1000003 XORed with the name's hash, so equal names give equal
        // hashes, as equals requires.
        int hash = 1000003;
        hash ^= name.hashCode();
        return hash;
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }
}

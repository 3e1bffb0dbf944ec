/*
 * A present optional value: zzb always reports presence, and zza returns the wrapped reference.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzid;

import javax.annotation.CheckForNull;

public final class PresentOptional extends zzid {
    public final Object reference;

    public PresentOptional(Object reference) {
        this.reference = reference;
    }

    @Override
    public final boolean zzb() {
        return true;
    }

    @Override
    public final Object zza() {
        return this.reference;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj instanceof PresentOptional) {
            // Equality and hashing are delegated to the wrapped reference, so a null reference
            // makes them throw NullPointerException. The constant added in hashCode only offsets
            // the reference's hash.
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendWithSuffix(new StringBuilder("Optional.of("), this.reference, ")");
    }
}

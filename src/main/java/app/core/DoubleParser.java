/*
 * Turns the string value handed to zzhy into a Double, and the constructor passes its three
 * arguments straight to zzhy.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhy;

import javax.annotation.Nullable;

public final class DoubleParser extends zzhy {
    @Override // com.google.android.gms.internal.measurement.zzhy
    @Nullable
    public final Object a(Object obj) {
        // A malformed string such as "1.5x" triggers zzc() and yields null. A null or non-String
        // value is not caught and throws.
        try {
            return Double.parseDouble((String) obj);
        } catch (NumberFormatException e) {
            zzc();
            return null;
        }
    }

    public DoubleParser(zzhv zzhv, String name, Object defaultValue) {
        super(zzhv, name, defaultValue);
    }
}

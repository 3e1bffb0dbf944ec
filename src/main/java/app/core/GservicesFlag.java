/*
 * Defines a GservicesValue flag that keeps a name and a default value, with typeIndex recording
 * which value type the flag holds. The parent stores the default, and zza branches on typeIndex to
 * treat that default as that type.
 */
package app.core;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class GservicesFlag extends GservicesValue {
    /**
     * Maps to the value type: 0 is Boolean, 1 is Long, 2 is Integer, 3 is Float and any other
     * value is String.
     */
    public final int typeIndex;

    public GservicesFlag(int i, String name, Object obj) {
        super(name, obj);
        this.typeIndex = i;
    }

    @Override // com.google.android.gms.common.config.GservicesValue
    public final Object zza(String str) {
        // Every branch fails: there is no source to read the value from.
        switch (this.typeIndex) {
            case 0:
                Preconditions.checkNotNull(null);
                // Casting the stored default to the chosen type would throw ClassCastException if
                // the default passed to the constructor did not match typeIndex.
                Boolean _fallback = (Boolean) this.zzb;
                throw null;
            case 1:
                Preconditions.checkNotNull(null);
                Long _fallback2 = (Long) this.zzb;
                throw null;
            case 2:
                Preconditions.checkNotNull(null);
                Integer _fallback3 = (Integer) this.zzb;
                throw null;
            case 3:
                Preconditions.checkNotNull(null);
                Float _fallback4 = (Float) this.zzb;
                throw null;
            default:
                Preconditions.checkNotNull(null);
                String _fallback5 = (String) this.zzb;
                throw null;
        }
    }
}

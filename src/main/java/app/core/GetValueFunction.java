/*
 * A callable registered under the name "getValue" that resolves a key and a fallback from its two
 * arguments. It looks the key up in the injected lookup and returns the found string, or else the
 * fallback.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzo;

import java.util.List;

public final class GetValueFunction extends zzai {
    public final zzo lookup;

    public GetValueFunction(zzo lookup) {
        super("getValue");
        this.lookup = lookup;
    }

    @Override
    public final zzap zza(zzg scope, List<zzap> list) {
        // The function name and the expected count 2 are passed along with the arguments before
        // either argument is read.
        zzh.zzh("getValue", 2, list);
        zzap key = scope.zzb(list.get(0));
        // Both arguments are evaluated in the scope before the lookup, so the fallback expression
        // runs even when a value is found.
        zzap defaultValue = scope.zzb(list.get(1));
        String name = key.zzi();
        String value = this.lookup.zza(name);
        // A null lookup result selects the fallback; a found string is wrapped in a new zzat.
        return value != null ? new zzat(value) : defaultValue;
    }
}

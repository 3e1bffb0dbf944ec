/*
 * Runnable that first calls a() on the owner's a field, then reads the entry's value and hands the
 * entry and info to j when that value is null, or to n otherwise.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.measurement.internal.zzq;

public final class ConditionalTaskRunnable implements Runnable {
    public final zzhc owner;
    public final zzlo entry;
    public final zzq info;

    public ConditionalTaskRunnable(zzhc owner, zzlo entry, zzq info) {
        this.owner = owner;
        this.entry = entry;
        this.info = info;
    }

    @Override
    public final void run() {
        zzhc owner = this.owner;
        owner.a.a();
        zzlo entry = this.entry;
        Object value = entry.zza();
        zzq info = this.info;
        // Only the null check on zza() picks the branch; info is passed unchanged either way.
        if (value == null) {
            owner.a.j(entry, info);
        } else {
            owner.a.n(entry, info);
        }
    }
}

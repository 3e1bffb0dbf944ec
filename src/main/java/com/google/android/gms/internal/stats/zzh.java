/*
 * Keeps one shared StatsTransportImpl and returns it as a zze through zza.
 */
package com.google.android.gms.internal.stats;

import app.core.StatsTransportImpl;

public final class zzh {
    public static volatile StatsTransportImpl a = new StatsTransportImpl(0);

    public static zze zza() {
        return a;
    }
}

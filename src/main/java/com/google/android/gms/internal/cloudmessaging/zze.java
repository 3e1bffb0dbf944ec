/*
 * Keeps one shared CloudMessagingTransportImpl and returns it as a zzb through zza.
 */
package com.google.android.gms.internal.cloudmessaging;

import app.core.CloudMessagingTransportImpl;

public final class zze {
    /**
     * Volatile, so a replacement stored here is seen by later zza calls on any thread.
     */
    public static volatile CloudMessagingTransportImpl a = new CloudMessagingTransportImpl(0);

    public static zzb zza() {
        return a;
    }
}

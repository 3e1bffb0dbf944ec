/*
 * Replays onCreate through onDestroy on one callback, in order, stopping at the stage the holder's
 * b field has reached.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzb;

/**
 * Lifecycle callback runnable.
 */
public final class LifecycleCallbackRunnable implements Runnable {
    public final zzb lifecycleHolder;
    public final LifecycleCallback lifecycleCallback;
    public final String bundleKey;

    public LifecycleCallbackRunnable(zzb lifecycleHolder, LifecycleCallback lifecycleCallback, String bundleKey) {
        this.lifecycleHolder = lifecycleHolder;
        this.lifecycleCallback = lifecycleCallback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        // The checks are cumulative. For example, b = 3 calls onCreate, onStart and onResume; b of
        // 0 or below calls nothing; b of 5 or more runs all five.
        if (lifecycleHolder.b > 0) {
            // onCreate gets null when the holder has no saved bundle c. Otherwise it gets that
            // bundle's entry under bundleKey.
            lifecycleCallback.onCreate(lifecycleHolder.c != null ? lifecycleHolder.c.getBundle(bundleKey) : null);
        }
        if (lifecycleHolder.b >= 2) {
            lifecycleCallback.onStart();
        }
        if (lifecycleHolder.b >= 3) {
            lifecycleCallback.onResume();
        }
        if (lifecycleHolder.b >= 4) {
            lifecycleCallback.onStop();
        }
        if (lifecycleHolder.b >= 5) {
            lifecycleCallback.onDestroy();
        }
    }
}

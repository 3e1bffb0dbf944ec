package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Receives keyed bundle events, and both arguments are declared non-null.
 */
public interface BundleEventListener {

    /**
     * Called with the key of an event and the bundle that came with it.
     *
     * @param requestKey The key of the event.
     * @param bundle     The bundle of the event.
     */
    void onEvent(@NonNull String requestKey, @NonNull Bundle bundle);
}

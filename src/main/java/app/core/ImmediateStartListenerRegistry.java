package app.core;

import androidx.annotation.NonNull;

/**
 * A {@link ListenerRegistry} that keeps no listeners: each one is started as soon as it is added,
 * and removing one does nothing.
 */
public final class ImmediateStartListenerRegistry implements ListenerRegistry {

    @Override
    public void removeListener(@NonNull Listener listener) {}

    @Override
    public void addListener(@NonNull Listener listener) {
        // Runs on the caller's thread before addListener returns. Adding the same listener twice
        // starts it twice.
        listener.onStart();
    }

}

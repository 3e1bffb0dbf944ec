/*
 * Packs a Room MultiInstanceInvalidationClient and a mode number into a Runnable, so one class can
 * schedule either of two static client callbacks.
 */
package app.core;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final int mode;
    public final MultiInstanceInvalidationClient client;

    /**
     * Neither field changes after construction, so a queued instance always calls the same
     * callback on the same client.
     */
    public InvalidationRunnable(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int i) {
        this.mode = i;
        this.client = multiInstanceInvalidationClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 runs one client callback, any other mode runs the other.
        switch (this.mode) {
            case 0:
                MultiInstanceInvalidationClient.b(this.client);
                return;
            default:
                MultiInstanceInvalidationClient.a(this.client);
                return;
        }
    }
}

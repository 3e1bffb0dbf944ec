/*
 * Runs a poll loop on a dispatcher. onStart posts this runnable, and each run calls poll and
 * reposts itself after an interval. onStop or onDestroy cancel the pending post. The delay comes
 * from the applied PollingFeatureConfig when one is set, otherwise from getInterval.
 */
package app.core;

import androidx.annotation.CallSuper;

import cab.snapp.eventmanager.connection.BaseConnection;
import cab.snapp.eventmanager.connection.Connection;

/**
 * Base class for pollable connections.
 */
public abstract class PollingConnection extends BaseConnection implements Runnable {

    /**
     * Read at every reschedule, so a config applied while running takes effect from the next delay
     * on.
     */
    public PollingFeatureConfig pollingConfig;

    public PollingConnection(String key, ErrorHandler eventListener) {
        // the two optional parameters keep their default values
        super(key, eventListener);
    }

    public abstract Dispatcher getDispatcher();

    /**
     * Interval between poll.
     *
     * @return Poll interval.
     */
    public abstract long getInterval();

    /**
     * Begin poll
     */
    public abstract void poll();

    /**
     * Apply polling tweaks.
     *
     * @param pollingFeatureConfig Polling tweak settings
     */
    public final void applyFeature(PollingFeatureConfig pollingFeatureConfig) {
        this.pollingConfig = pollingFeatureConfig;
    }

    @Override
    public final void onStart() {
        getDispatcher().post(this);
    }

    @CallSuper
    @Override
    public void onStop() {
        getDispatcher().cancel(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        getDispatcher().cancel(this);
    }

    @Override
    public final synchronized void run() {
        // Returning without reposting ends the loop. This also covers a run that was already
        // queued when the connection began stopping.
        if (getState() == Connection.State.Stopping || getState() == Connection.State.Stopped
                || getState() == Connection.State.Destroying) {
            return;
        }

        poll();

        getDispatcher().post(this, pollingConfig != null ? pollingConfig.getInterval() : getInterval());
    }
}

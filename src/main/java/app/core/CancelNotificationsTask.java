/*
 * Runnable that defers one call: when run, it reads the owner and passes the owner's c field to
 * cancelAvailabilityErrorNotifications on the owner's d field.
 */
package app.core;

import com.google.android.gms.common.api.internal.zaaw;

public final class CancelNotificationsTask implements Runnable {
    public final zaaw owner;

    public CancelNotificationsTask(zaaw owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        zaaw owner = this.owner;
        owner.d.cancelAvailabilityErrorNotifications(owner.c);
    }
}

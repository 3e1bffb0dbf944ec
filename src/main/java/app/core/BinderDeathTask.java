/*
 * On connection, stores the interface built from the binder on the owner's manager and links the
 * manager's death recipient to it. It then clears bindingInProgress, and runs and empties
 * pendingTasks.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathTask extends ServiceTaskBase {
    public final IBinder binder;
    public final ServiceConnectionHandler owner;

    public BinderDeathTask(ServiceConnectionHandler owner, IBinder binder) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public final void onConnected() {
        this.owner.manager.service = ServiceInterfaceStub.asInterface(this.binder);
        this.owner.manager.logger.debug("linkToDeath");
        try {
            this.owner.manager.service.asBinder().linkToDeath(this.owner.manager.deathRecipient, 0);
        } catch (RemoteException e) {
            Object[] objArr = new Object[0];
            // A failed linkToDeath is only logged; the queued tasks still run.
            this.owner.manager.logger.error(e, "linkToDeath failed", objArr);
        }
        this.owner.manager.bindingInProgress = false;
        // Run the tasks queued while the service was not yet bound.
        for (Runnable run : (ArrayList<Runnable>) this.owner.manager.pendingTasks) {
            run.run();
        }
        // Cleared only after every task has run; a task adding to pendingTasks during the loop
        // makes the ArrayList iterator throw ConcurrentModificationException.
        this.owner.manager.pendingTasks.clear();
    }
}

/*
 * Runnable that calls execute on the owner's delegate each time it runs.
 */
package app.core;

public final class OwnerRunnable implements Runnable {
    public final TaskHost owner;

    public OwnerRunnable(TaskHost owner, boolean flag) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.delegate.execute();
    }
}

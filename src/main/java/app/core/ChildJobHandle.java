/*
 * Ties a child job to the job this node belongs to: when invoked with a cause it tells the child
 * that its parent was cancelled, and childCancelled passes a child's failure up to the job from
 * getJob.
 */
package app.core;

import kotlin.Unit;

public final class ChildJobHandle extends CancellingJobNode implements ChildHandle {
    public final ChildJob childJob;

    public ChildJobHandle(ChildJob childJob) {
        this.childJob = childJob;
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public Job getParent() {
        return getJob();
    }

    /**
     * The untyped entry point casts its argument to Throwable, so any other type fails with
     * ClassCastException, and it returns Unit to callers that expect a value.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Throwable th) {
        this.childJob.parentCancelled(getJob());
    }
}

/*
 * Runs the wrapped Runnable on the calling thread as a Callable. The runner thread is recorded for
 * the duration of the run. On both normal and failing exits the state is set to FINISHED and
 * runner is cleared, and any failure is reported to TaskErrorReporter and then rethrown.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class VoidFutureTask extends RunnableTaskBase implements Callable<Void> {
    public VoidFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Void call() {
        FutureTask<Void> finished = RunnableTaskBase.FINISHED;
        runner = Thread.currentThread();
        try {
            try {
                runnable.run();
            } catch (Throwable th) {
                lazySet(finished);
                runner = null;
                throw th;
            }
            lazySet(finished);
            runner = null;
            return null;
        } catch (Throwable e) {
            TaskErrorReporter.onError(e);
            throw e;
        }
    }
}

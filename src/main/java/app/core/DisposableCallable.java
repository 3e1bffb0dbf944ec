/*
 * Each call runs the task once, submits itself again, and stores the new future in secondFuture,
 * while setFuture stores an outside future in firstFuture. dispose swaps both slots for
 * DISPOSED_FUTURE and cancels whatever they held. Because of that sentinel, a future that arrives
 * after dispose is cancelled instead of stored. A cancel interrupts only when the calling thread
 * is not the one running the task.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a task and then resubmits itself to the executor until disposed.
 */
public final class DisposableCallable implements Callable<Void>, Disposable3 {
    public final Runnable task;
    public final AtomicReference<Future<?>> firstFuture;
    public final AtomicReference<Future<?>> secondFuture;
    public final ExecutorService executor;
    /**
     * Set while call runs so that cancel can avoid interrupting the runner from its own thread; it
     * is cleared on every exit from call.
     */
    public Thread runnerThread;

    public DisposableCallable(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference<>();
        this.secondFuture = new AtomicReference<>();
        this.executor = executor;
    }

    @Override
    public Void call() throws Exception {
        runnerThread = Thread.currentThread();
        try {
            task.run();
            // The resubmission happens before the slot check, so after dispose one extra
            // submission exists, and the loop below cancels it.
            Future<?> future = executor.submit(this);
            while (true) {
                Future<?> currentFuture = secondFuture.get();
                if (currentFuture == DISPOSED_FUTURE) {
                    future.cancel(runnerThread != Thread.currentThread());
                    break;
                }
                do {
                    // If another thread changed the slot between the read and the CAS, for example
                    // to DISPOSED_FUTURE, the outer loop rereads it and takes the cancel path.
                    if (secondFuture.compareAndSet(currentFuture, future)) {
                        runnerThread = null;
                        return null;
                    }
                } while (secondFuture.get() == currentFuture);
            }
            runnerThread = null;
            return null;
        } catch (Throwable ex) {
            runnerThread = null;
            // A throw from the task or from submit ends the repetition, because no new submission
            // is stored, and the error goes to ErrorReporter2 instead of the returned future.
            ErrorReporter2.onError(ex);
        }
        return null;
    }

    public final void setFuture(Future<?> future) {
        Future<?> currentFuture;
        do {
            currentFuture = firstFuture.get();
            if (currentFuture == DISPOSED_FUTURE) {
                future.cancel(runnerThread != Thread.currentThread());
                return;
            }
            do {
                if (firstFuture.compareAndSet(currentFuture, future)) {
                    return;
                }
            } while (firstFuture.get() == currentFuture);
        } while (true);
    }

    @Override
    public void dispose() {
        Future<?> dualFuture;
        Future<?> firstFuture = (Future) this.firstFuture.getAndSet(DISPOSED_FUTURE);
        if (firstFuture != null && firstFuture != DISPOSED_FUTURE) {
            firstFuture.cancel(runnerThread != Thread.currentThread());
        }
        dualFuture = (Future) this.secondFuture.getAndSet(DISPOSED_FUTURE);
        if (dualFuture != null && dualFuture != DISPOSED_FUTURE) {
            dualFuture.cancel(runnerThread != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Only the first slot is checked; dispose clears it first, so this turns true before the
        // second slot is cancelled.
        return firstFuture.get() == DISPOSED_FUTURE;
    }

    public static final FutureTask<Void> DISPOSED_FUTURE = new FutureTask<>(RunnableConstants.EMPTY_RUNNABLE, null);
}

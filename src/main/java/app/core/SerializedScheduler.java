/*
 * Wraps another Scheduler so that every task scheduled on its workers becomes a ScheduledAction
 * pushed into a per-worker subject. createWorker opens one wrapped worker and one subject, maps
 * the subject's actions to completables bound to that worker, and publishes the resulting Flowable
 * into actions. The constructor subscribed to the mapper's result over actions. A task runs only
 * when its completable is subscribed, and the action's own state decides whether it is still
 * waiting, scheduled or disposed.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Scheduler whose workers publish their tasks as completables; the mapper given to the
// constructor decides how those are subscribed, and tasks run on workers of the wrapped scheduler.
public final class SerializedScheduler extends Scheduler implements Disposable3 {
    /**
     * Marks an action not yet handed to a worker; it is recognised by reference and its dispose()
     * does nothing.
     */
    public static final EmptyDisposable2 EMPTY_DISPOSABLE = new EmptyDisposable2();
    /**
     * Marks an action as disposed; once an action holds it, dispose() returns early and the task
     * is never scheduled.
     */
    public static final Disposable3 DISPOSED = Disposables.disposed();
    public final Scheduler scheduler;
    public final SerializedSubject<Flowable<CompletableBase>> actions;
    public final Disposable3 disposable;

    public static final class CompletingRunnable implements Runnable {
        public final CompletableObserver observer;
        public final Runnable runnable;

        public CompletingRunnable(Runnable runnable, CompletableObserver completableObserver) {
            this.runnable = runnable;
            this.observer = completableObserver;
        }

        @Override // java.lang.Runnable
        public void run() {
            // finally signals completion even when the task throws, so the completable always
            // finishes and the exception still propagates.
            try {
                this.runnable.run();
            } finally {
                this.observer.onComplete();
            }
        }
    }

    public static final class DelayedAction extends ScheduledAction {
        public final long delay;
        public final Runnable runnable;
        public final TimeUnit unit;

        public DelayedAction(Runnable runnable, long delay, TimeUnit timeUnit) {
            this.runnable = runnable;
            this.delay = delay;
            this.unit = timeUnit;
        }

        @Override
        public Disposable3 schedule(Scheduler.Worker worker, CompletableObserver completableObserver) {
            return worker.schedule(new CompletingRunnable(this.runnable, completableObserver), this.delay, this.unit);
        }
    }

    public static final class ImmediateAction extends ScheduledAction {
        public final Runnable runnable;

        public ImmediateAction(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public Disposable3 schedule(Scheduler.Worker worker, CompletableObserver completableObserver) {
            return worker.schedule(new CompletingRunnable(this.runnable, completableObserver));
        }
    }

    /**
     * The held reference moves from EMPTY_DISPOSABLE to the worker's disposable when scheduled,
     * and to DISPOSED when disposed; the action itself is the handle returned to callers of
     * schedule.
     */
    public static abstract class ScheduledAction extends AtomicReference<Disposable3> implements Disposable3 {
        public abstract Disposable3 schedule(Scheduler.Worker worker, CompletableObserver completableObserver);

        public ScheduledAction() {
            super(SerializedScheduler.EMPTY_DISPOSABLE);
        }

        @Override
        public void dispose() {
            Disposable3 current;
            Disposable3 disposed = SerializedScheduler.DISPOSED;
            // The CAS loop swaps in DISPOSED whatever the current value is; if another thread
            // already did so, it stops without disposing anything twice.
            do {
                current = get();
                if (current == SerializedScheduler.DISPOSED) {
                    return;
                }
            } while (!compareAndSet(current, disposed));
            // Only a real worker disposable is cancelled; EMPTY_DISPOSABLE means the task never
            // reached the worker, so there is nothing to cancel.
            if (current != SerializedScheduler.EMPTY_DISPOSABLE) {
                current.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Before scheduling this asks EMPTY_DISPOSABLE, which always answers false.
            return get().isDisposed();
        }
    }

    public static final class WorkerMapper implements Mapper<ScheduledAction, CompletableBase> {
        public final Scheduler.Worker worker;

        public WorkerMapper(Scheduler.Worker worker) {
            this.worker = worker;
        }

        @Override
        public CompletableBase apply(ScheduledAction scheduledAction) {
            return new ScheduledCompletable(scheduledAction);
        }

        public final class ScheduledCompletable extends CompletableBase {
            public final ScheduledAction action;

            public ScheduledCompletable(ScheduledAction scheduledAction) {
                this.action = scheduledAction;
            }

            @Override
            public final void subscribeActual(CompletableObserver completableObserver) {
                ScheduledAction scheduledAction = this.action;
                // The action is given to the observer as its disposable first, so disposing the
                // subscription disposes the action.
                completableObserver.onSubscribe(scheduledAction);
                Scheduler.Worker worker = WorkerMapper.this.worker;
                Disposable3 current = scheduledAction.get();
                EmptyDisposable2 emptyDisposable = SerializedScheduler.EMPTY_DISPOSABLE;
                // Anything but EMPTY_DISPOSABLE means the action was disposed or already
                // scheduled, so a second subscription does not run the task again.
                if (current == SerializedScheduler.DISPOSED || current != emptyDisposable) {
                    return;
                }
                Disposable3 scheduled = scheduledAction.schedule(worker, completableObserver);
                // If dispose() swapped in DISPOSED between the check and here, the CAS fails and
                // the freshly scheduled task is cancelled so it cannot run after disposal.
                if (scheduledAction.compareAndSet(emptyDisposable, scheduled)) {
                    return;
                }
                scheduled.dispose();
            }
        }
    }

    public static final class SerializedWorker extends Scheduler.Worker {
        public final AtomicBoolean disposed = new AtomicBoolean();
        public final SerializedSubject<ScheduledAction> serializedTasks;
        public final Scheduler.Worker worker;

        @Override
        public boolean isDisposed() {
            return this.disposed.get();
        }

        public SerializedWorker(SerializedSubject<ScheduledAction> serializedSubject, Scheduler.Worker worker) {
            this.serializedTasks = serializedSubject;
            this.worker = worker;
        }

        @Override
        public
        Disposable3 schedule(Runnable runnable) {
            ImmediateAction immediateAction = new ImmediateAction(runnable);
            this.serializedTasks.onNext(immediateAction);
            // The action is returned before it has run, so the caller can dispose it whether it is
            // still queued or already on the worker.
            return immediateAction;
        }

        @Override
        public
        Disposable3 schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            DelayedAction delayedAction = new DelayedAction(runnable, delay, timeUnit);
            this.serializedTasks.onNext(delayedAction);
            return delayedAction;
        }

        @Override
        public void dispose() {
            // The flag makes dispose run once: the subject is completed, ending this worker's
            // stream, and the wrapped worker is disposed.
            if (this.disposed.compareAndSet(false, true)) {
                this.serializedTasks.onComplete();
                this.worker.dispose();
            }
        }
    }

    public SerializedScheduler(Mapper<Flowable<Flowable<CompletableBase>>, CompletableBase> mapper, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.actions = SubjectFactory.<Flowable<CompletableBase>>create().toSerialized();
        try {
            // The mapper gets the Flowable of per-worker streams and its result is subscribed at
            // once; any exception it throws is rethrown through Exceptions.wrapOrThrow.
            this.disposable = mapper.apply(this.actions).subscribe();
        } catch (Throwable ex) {
            throw Exceptions.wrapOrThrow(ex);
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        Scheduler.Worker worker = this.scheduler.createWorker();
        SerializedSubject<ScheduledAction> serialized = SubjectFactory.<ScheduledAction>create().toSerialized();
        Flowable<CompletableBase> map = serialized.map(new WorkerMapper(worker));
        SerializedWorker serializedWorker = new SerializedWorker(serialized, worker);
        // Publishing the mapped stream hands this worker's completables to whatever the mapper
        // built in the constructor.
        this.actions.onNext(map);
        return serializedWorker;
    }

    @Override
    public void dispose() {
        // Disposes only the subscription made in the constructor; workers are disposed through
        // their own dispose().
        this.disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    public static final class EmptyDisposable2 implements Disposable3 {
        @Override
        public boolean isDisposed() {
            return false;
        }

        public EmptyDisposable2() {
        }

        @Override
        public void dispose() {
        }
    }
}

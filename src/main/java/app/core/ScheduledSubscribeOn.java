/*
 * Completable operator that subscribes to its source on a scheduler. subscribeActual first hands
 * the parent observer to the downstream as its disposable and then schedules it. When the parent
 * runs, it subscribes to the source and relays completion or error straight through. Disposing
 * cancels both the upstream link held in the atomic reference and the scheduled task.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSubscribeOn extends CompletableBase {
    public final OtherSource source;
    public final Scheduler scheduler;

    public static final class SubscribeOnObserver extends AtomicReference<Disposable3> implements CompletableObserver, Disposable3, Runnable {
        public final CompletableObserver downstream;
        public final SequentialDisposable task = new SequentialDisposable();
        public final OtherSource upstream;

        public SubscribeOnObserver(CompletableObserver downstream, OtherSource upstream) {
            this.downstream = downstream;
            this.upstream = upstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Only the upstream slot is checked; the scheduled task is not consulted.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // setOnce accepts only the first upstream disposable. If this observer was already
            // disposed, the incoming one is disposed instead of stored.
            DisposableHelper.setOnce(this, d);
        }

        @Override // java.lang.Runnable
        public void run() {
            this.upstream.subscribe(this);
        }
    }

    public ScheduledSubscribeOn(OtherSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver parent = new SubscribeOnObserver(observer, this.source);
        // The downstream gets its disposable before scheduling, so it can cancel even before the
        // subscription runs.
        observer.onSubscribe(parent);
        Disposable3 f = this.scheduler.scheduleDirect(parent);
        // Keeps the scheduled run so that dispose can cancel it through the task field.
        parent.task.replace(f);
    }
}

/*
 * Subscribes to a completable source on a given scheduler and passes its completion or error
 * straight to the downstream observer. subscribeActual gives the downstream a SubscribeOnObserver
 * first, then schedules that observer's run, which performs the real subscription on the
 * scheduler's thread. The observer holds two disposables, the upstream one in its own
 * AtomicReference and the scheduled run in task, and dispose releases both.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {
    public final CompletableSource source;
    public final SchedulerRef scheduler;

    public CompletableSubscribeOn(CompletableSource completableSource, SchedulerRef scheduler) {
        this.source = completableSource;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserverSink completableObserver) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(completableObserver, this.source);
        // The downstream gets its disposable before anything is scheduled, so it can cancel before
        // the source is ever subscribed.
        completableObserver.onSubscribe(subscribeOnObserver);
        // The disposable for the scheduled run is kept in task so that dispose can also cancel a
        // run that has not started yet.
        subscribeOnObserver.task.replace(this.scheduler.scheduleDirect(subscribeOnObserver));
    }

    public static final class SubscribeOnObserver extends AtomicReference<Disposable2> implements CompletableObserverSink, Disposable2, Runnable {
        public final CompletableObserverSink downstream;
        public final CompletableSource source;
        public final ReplaceableDisposable task;

        public SubscribeOnObserver(CompletableObserverSink completableObserver, CompletableSource completableSource) {
            this.downstream = completableObserver;
            this.source = completableSource;
            this.task = new ReplaceableDisposable();
        }

        @Override
        public void dispose() {
            // Disposes the upstream first, then the pending scheduled run; depending on how far
            // subscription got, either may not be set yet.
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            // If this observer was already disposed, setOnce disposes the incoming upstream at
            // once; a second upstream is rejected the same way.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override // java.lang.Runnable
        public void run() {
            // Runs on the scheduler thread; this observer subscribes to the source itself, so its
            // onSubscribe receives the upstream disposable.
            this.source.subscribe(this);
        }
    }
}

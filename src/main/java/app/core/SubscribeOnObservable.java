/*
 * Observable operator that subscribes to its source on the given scheduler instead of the caller's
 * thread. The downstream gets the SubscribeOnObserver at once, and the task that does the
 * subscription is scheduled afterwards. That observer passes events through unchanged and holds
 * two disposables: the scheduled task, in its own reference, and the source's subscription, in
 * upstream.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends SourceBackedOperator<T, T> {
    public final SchedulerRef scheduler;

    public SubscribeOnObservable(SourceRef<T> source, SchedulerRef scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SimpleObserver<? super T> observer) {
        SubscribeOnObservable.SubscribeOnObserver<T> parent = new SubscribeOnObservable.SubscribeOnObserver<>(observer);
        // onSubscribe comes first, so the downstream can dispose even before the task runs, and
        // that dispose also cancels the scheduled task.
        observer.onSubscribe(parent);
        SubscribeOnObservable.SubscribeTask task = new SubscribeOnObservable.SubscribeTask(parent);
        // The scheduled task's disposable is stored in parent itself. setOnce keeps a dispose that
        // already happened, so a late task handle is disposed rather than stored.
        DisposableHelper.setOnce(parent, this.scheduler.scheduleDirect(task));
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObservable.SubscribeOnObserver<T> observer;

        public SubscribeTask(SubscribeOnObservable.SubscribeOnObserver<T> observer) {
            super();
            this.observer = observer;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, which is where the source's subscribeActual
            // executes.
            SubscribeOnObservable.this.source.subscribe(this.observer);
        }
    }

    /**
     * The object itself holds the scheduled task's disposable, and upstream holds the one the
     * source hands over.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable2> implements SimpleObserver<T>, Disposable2 {
        public final SimpleObserver<? super T> downstream;

        public final AtomicReference<Disposable2> upstream;

        public SubscribeOnObserver(SimpleObserver<? super T> downstream) {

            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void dispose() {
            // Both are disposed: the source subscription if it exists, and the task if it has not
            // run yet.
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Only the task slot is checked, because dispose always marks both slots together.
            return DisposableHelper.isDisposed(this.get());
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
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            // setOnce accepts one upstream disposable only, and it disposes the incoming one if
            // dispose already ran.
            DisposableHelper.setOnce(this.upstream, disposable);
        }
    }
}

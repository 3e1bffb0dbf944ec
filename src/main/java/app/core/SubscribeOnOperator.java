/*
 * Subscribes to the source on a scheduler instead of the caller's thread. subscribeActual first
 * gives downstream a wrapper observer, then schedules a task that subscribes the source with that
 * wrapper. The wrapper holds two disposables: the upstream's in upstreamDisposable and the
 * scheduled task's in itself. Disposing the wrapper disposes both. Events are forwarded unchanged
 * on whatever thread the source emits them.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends UpstreamObservable<T, T> {
    public final TaskScheduler scheduler;

    public SubscribeOnOperator(ObservableSource2<T> source, TaskScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        // Downstream gets its disposable before scheduling, so it can cancel even before the task
        // runs.
        observer.onSubscribe(parent);
        SubscribeTask task = new SubscribeTask(parent);
        // Stores the task handle once. If downstream has already disposed, setOnce disposes the
        // new handle immediately, which cancels the pending subscribe.
        DisposableHelper.setOnce(parent, scheduler.scheduleDirect(task));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable3>
            implements StreamObserver<T>, Disposable3 {

        public final StreamObserver<? super T> downstream;
        public final AtomicReference<Disposable3> upstreamDisposable;

        public SubscribeOnObserver(StreamObserver<? super T> downstream) {
            this.downstream = downstream;
            this.upstreamDisposable = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // The upstream disposable is kept apart from the task handle so that dispose can
            // cancel both.
            DisposableHelper.setOnce(this.upstreamDisposable, d);
        }

        @Override
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstreamDisposable);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads the task-handle slot, which dispose() marks as disposed.
            return DisposableHelper.isDisposed(this.get());
        }
    }

    /**
     * Inner class, so that run() can reach the enclosing operator's source.
     */
    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            SubscribeOnOperator.this.source.subscribe(this.parent);
        }
    }
}

/*
 * A Single that subscribes to its source on the scheduler: subscribeActual gives the downstream a
 * SubscribeOnObserver, then schedules it, and its run subscribes it to the source. Results and
 * errors pass straight to the downstream on whatever thread the source emits them. Disposing
 * cancels both the upstream subscription and the scheduled task.
 */
package app.core;

import app.core.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import app.core.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import app.core.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable2<T> extends Single<T> {
    public final SingleSource<? extends T> source;
    public final Scheduler scheduler;

    public SubscribeOnObservable2(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override // io.reactivex.Single
    public final void subscribeActual(SingleObserver<? super T> observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(observer, this.source);
        // onSubscribe comes before scheduling, so the downstream can dispose before run starts.
        // The scheduled task is then stored in task so dispose can cancel it.
        observer.onSubscribe(subscribeOnObserver);
        subscribeOnObserver.task.replace(this.scheduler.scheduleDirect(subscribeOnObserver));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
        public final SingleObserver<? super T> downstream;
        public final SingleSource<? extends T> source;
        /**
         * Holds the scheduled task, while the AtomicReference itself holds the upstream
         * Disposable.
         */
        public final SequentialDisposable task = new SequentialDisposable();

        public SubscribeOnObserver(SingleObserver<? super T> observer, SingleSource<? extends T> singleSource) {
            this.downstream = observer;
            this.source = singleSource;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // isDisposed below checks only this upstream reference, not the task.
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            // setOnce keeps only the first upstream Disposable; if dispose already ran, the
            // incoming one is disposed at once.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override // java.lang.Runnable
        public void run() {
            this.source.subscribe(this);
        }
    }
}

/*
 * Maybe source that emits 0L once, after a delay, on the given scheduler. subscribeActual first
 * gives the observer a TimerDisposable. It then schedules that same object as the Runnable and
 * stores the scheduler's task handle inside it, so disposing it cancels the pending timer.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends MaybeBase<Long> {

    public final long delay;

    public final Scheduler scheduler;

    public final TimeUnit unit;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(MaybeObserver2<? super Long> observer) {
        TimerDisposable disposable = new TimerDisposable(observer);
        // onSubscribe runs before scheduling, so the observer already holds its disposable before
        // any emission can happen, even with a zero delay.
        observer.onSubscribe(disposable);
        // replace stores the task handle without disposing any earlier one. If the observer has
        // already disposed, DisposableHelper disposes the new handle instead, which cancels the
        // scheduled task.
        DisposableHelper.replace(disposable, scheduler.scheduleDirect(disposable, delay, unit));
    }

    /**
     * Extends AtomicReference so the scheduler's task handle can be swapped in and disposed
     * atomically through DisposableHelper while the timer may be running on another thread.
     */
    public static final class TimerDisposable extends AtomicReference<Disposable3> implements Disposable3, Runnable {

        public final MaybeObserver2<? super Long> observer;

        public TimerDisposable(MaybeObserver2<? super Long> maybeObserver) {
            this.observer = maybeObserver;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            // The emitted value is always 0L; only the moment of arrival carries meaning.
            this.observer.onSuccess(0L);
        }
    }
}

/*
 * Observable operator that relays the main source's items and ends with an error as soon as either
 * the main source or the completable fails. It completes only after both have completed. One
 * parent observer takes the main events and owns an inner observer for the completable. Both share
 * the parent's counter and error holder, which HalfSerializer uses so that events reach downstream
 * one at a time and at most one terminal event gets through.
 */
package app.core;

import io.reactivex.rxjava3.core.CompletableObserver;
import app.core.CompletableSource;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilObservable<T> extends SourceBackedOperator<T, T> {

    public final CompletableSource otherSource;

    public TakeUntilObservable(ObservableSource<T> source, CompletableSource other) {
        super(source);
        this.otherSource = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        final TakeUntilMainObserver<T> parent = new TakeUntilMainObserver<T>(observer);
        // Downstream gets the parent before either source is subscribed, so it can dispose while
        // subscription is still under way.
        observer.onSubscribe(parent);

        source.subscribe(parent);
        otherSource.subscribe(parent.otherObserver);
    }

    // Completes downstream only once both the main source and the other completable have completed.
    public static final class TakeUntilMainObserver<T>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> mainDisposable;

        public final TakeUntilOtherObserver otherObserver;

        public final AtomicThrowable errors;

        public volatile boolean mainComplete;

        public volatile boolean otherComplete;

        public TakeUntilMainObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.mainDisposable = new AtomicReference<Disposable>();
            this.otherObserver = new TakeUntilOtherObserver(this);
            this.errors = new AtomicThrowable();
        }

        @Override
        public void dispose() {
            // Disposes both upstreams, then terminates the error holder so that errors arriving
            // after disposal do not reach downstream.
            DisposableHelper.dispose(mainDisposable);
            DisposableHelper.dispose(otherObserver);
            errors.tryTerminateAndReport();
        }

        @Override
        public boolean isDisposed() {
            // Reports only the main upstream's state; dispose clears it together with the other
            // one.
            return DisposableHelper.isDisposed(mainDisposable.get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(mainDisposable, d);
        }

        @Override
        public void onNext(T t) {
            HalfSerializer.onNext(downstream, t, this, errors);
        }

        @Override
        public void onError(Throwable e) {
            // A main error cancels the completable first, so it cannot emit after downstream has
            // failed.
            DisposableHelper.dispose(otherObserver);
            HalfSerializer.onError(downstream, e, this, errors);
        }

        @Override
        public void onComplete() {
            mainComplete = true;
            // Example: main completes first, so mainComplete is set while otherComplete is still
            // false and nothing is sent; the other observer later sets otherComplete, sees
            // mainComplete and completes downstream.
            if (otherComplete) {
                HalfSerializer.onComplete(downstream, this, errors);
            }
        }

        public static final class TakeUntilOtherObserver
                extends AtomicReference<Disposable>
                implements CompletableObserver {

            public final TakeUntilMainObserver<?> parent;

            public TakeUntilOtherObserver(TakeUntilMainObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                TakeUntilMainObserver<?> parent = this.parent;
                // An error from the completable cancels the main source before the error goes
                // downstream.
                DisposableHelper.dispose(parent.mainDisposable);
                HalfSerializer.onError(parent.downstream, e, parent, parent.errors);
            }

            @Override
            public void onComplete() {
                TakeUntilMainObserver<?> parent = this.parent;
                parent.otherComplete = true;
                // If both completions race and each sees the other's flag, HalfSerializer lets
                // only the first onComplete through.
                if (parent.mainComplete) {
                    HalfSerializer.onComplete(parent.downstream, parent, parent.errors);
                }
            }
        }
    }
}

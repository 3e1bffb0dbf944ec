/*
 * Adapts four callbacks into an observer that keeps its upstream Disposable2 in its own atomic
 * reference. That reference also serves as the terminal flag: once it holds DISPOSED, onNext and
 * onComplete do nothing, and onError hands its error to ErrorReporter. A callback that throws is
 * turned into an onError call or reported. Fatal throwables are the exception:
 * Exceptions.throwIfFatal rethrows them.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable2> implements SimpleObserver<T>, Disposable2, CustomOnErrorCheck {

    public final Consumer<? super T> onNextConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public final ThrowingRunnable onCompleteAction;

    public final Consumer<? super Disposable2> onSubscribeConsumer;

    public CallbackObserver(
            Consumer<? super T> onNextConsumer,
            Consumer<? super Throwable> onErrorConsumer,
            ThrowingRunnable onCompleteAction,
            Consumer<? super Disposable2> onSubscribeConsumer) {
        super();
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onSubscribe(Disposable2 s) {
        // setOnce stores s only when no disposable is held yet, so onSubscribeConsumer runs at
        // most once for this observer.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Only the upstream is disposed, not this observer. The reference therefore stays
                // non-DISPOSED, and the onError call below still reaches onErrorConsumer instead
                // of ErrorReporter.
                s.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable value) {
        if (!isDisposed()) {
            // The observer is marked terminated before the consumer runs. Any later signal,
            // including one the consumer itself triggers, is then ignored or sent to
            // ErrorReporter.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the consumer's failure are reported together, so
                // neither is lost.
                ErrorReporter.onError(new CompositeException(value, ex));
            }
        } else {
            // After termination an error has no consumer left, so it goes to the global reporter
            // rather than being dropped.
            ErrorReporter.onError(value);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ErrorReporter.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        // Returns true unless the error consumer is the Functions.ON_ERROR_MISSING sentinel.
        return onErrorConsumer != Functions.ON_ERROR_MISSING;
    }
}

/*
 * A coroutine that delivers its outcome to a ResultEmitter. A null result completes the emitter
 * empty, a non-null result is emitted as success, and cancellation is passed on as an error. When
 * the emitter refuses or throws, the error goes to the undeliverable-exception handler along with
 * the coroutine context.
 */
package app.core;

public final class MaybeCallbackSubscriber<T> extends BaseCoroutine<T> {
    public final ResultEmitter<T> observer;

    public MaybeCallbackSubscriber(ParentContext parentContext, ResultEmitter<T> emitter) {
        super(parentContext, false, true);
        this.observer = emitter;
    }

    @Override
    public final void onCompleted(T value) {
        ResultEmitter<T> emitter = this.observer;
        try {
            if (value == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(value);
            }
        } catch (Throwable error) {
            UndeliverableExceptions.handleUndeliverableException(error, getContext());
        }
    }

    @Override
    public final void onCancelled(Throwable error, boolean handled) {
        try {
            if (this.observer.tryOnError(error)) {
                return;
            }
        } catch (Throwable suppressed) {
            // The emitter's own failure is attached to the original error as suppressed, so the
            // original is still the one reported.
            ThrowablesKt.addSuppressed(error, suppressed);
        }
        UndeliverableExceptions.handleUndeliverableException(error, getContext());
    }
}

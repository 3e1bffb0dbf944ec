/*
 * Runs a stored action once per subscription and signals completion with no value, or the action's
 * error; get also runs the action and returns null. Each step checks the handle given to
 * onSubscribe, so disposal before, during or after the run suppresses the later signals.
 */
package app.core;

import app.core.Hk;
import app.core.L61;
import app.core.P10;
import app.core.Y1;
import app.core.dF1;

public final class MaybeFromRunnable<T> extends L61<T> implements ThrowableSupplier<T> {
    public final Y1 runnable;

    public MaybeFromRunnable(Y1 action) {
        this.runnable = action;
    }

    @Override
    public T get() throws Throwable {
        this.runnable.run();
        return null;
    }

    @Override
    public final void subscribeActual(SimpleObserver<? super T> observer) {
        Hk hk = new Hk<>();
        observer.onSubscribe(hk);
        if (!hk.isDisposed()) {
            try {
                this.runnable.run();
            } catch (Throwable error) {
                P10.throwIfFatal(error);
                // If the observer disposed while the action ran, the error goes to dF1.onError
                // instead of the observer.
                if (!hk.isDisposed()) {
                    observer.onError(error);
                } else {
                    dF1.onError(error);
                }
                return;
            }
            if (!hk.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}

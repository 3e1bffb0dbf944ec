/*
 * Completable that completes at once for every subscriber. It is kept as one shared instance,
 * since it holds no state.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends RxCompletable {
    public static final RxCompletable INSTANCE = new EmptyCompletable();

    private EmptyCompletable() {
    }

    @Override
    public void subscribeActual(CompletableObserverSink output) {
        // The observer gets an empty disposable and a completion signal in one step, with no value
        // and no error.
        EmptyDisposable.complete(output);
    }
}

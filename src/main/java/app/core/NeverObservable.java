/*
 * Shared Completable that never ends: each subscriber receives only onSubscribe with
 * EmptyDisposable.NEVER, and nothing after that.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class NeverObservable extends Completable {

    public static final Completable INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    public final void subscribeActual(CompletableObserverSink completableObserverSink) {
        completableObserverSink.onSubscribe(EmptyDisposable.NEVER);
    }
}

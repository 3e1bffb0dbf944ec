/*
 * Singleton Completable that completes every subscriber at once through EmptyDisposable.complete
 * and never signals an error.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable2 extends CompletableBase {
    public static final CompletableBase INSTANCE = new EmptyCompletable2();

    @Override
    public void subscribeActual(CompletableObserver s) {
        EmptyDisposable.complete(s);
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private EmptyCompletable2() {
    }
}

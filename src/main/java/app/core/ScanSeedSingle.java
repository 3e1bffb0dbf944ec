/*
 * Single that folds every item of a source into an accumulator, starting from a seed obtained anew
 * for each subscriber, and emits the final value.
 */
package app.core;

import io.reactivex.Single;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class ScanSeedSingle<T, R> extends Single<R> {

    public final ObservableSource2<T> source;

    public final Callable<R> seedSupplier;

    public final BiReducer<R, ? super T, R> reducer;

    public ScanSeedSingle(ObservableSource2<T> source, Callable<R> seedSupplier, BiReducer<R, ? super T, R> reducer) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.reducer = reducer;
    }

    @Override
    public final void subscribeActual(SingleEventObserver<? super R> observer) {
        R seed;
        try {
            // Calling the supplier per subscription keeps a mutable seed, such as a list, from
            // being shared between subscribers.
            seed = ObjectHelper.requireNonNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable e) {
            Exceptions2.throwIfFatal(e);
            // On a failed or null seed the observer gets onSubscribe and then onError, and the
            // return keeps the source from being subscribed.
            EmptyDisposable.error(e, observer);
            return;
        }

        // The reducer and seed go to ScanSeedInner, which receives the source's items.
        source.subscribe(new ScanSeedObserver.ScanSeedInner<>(observer, reducer, seed));
    }

}

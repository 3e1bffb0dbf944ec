/*
 * Single that folds a source into one value starting from a fresh seed for each subscriber. The
 * seed is fetched on each subscribe, and then a ReduceObserver applies the accumulator to each
 * item and emits the final result.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;

public final class ScanSeedOperator<T, R> extends SingleBase22<R> {

    public final SourceRef<T> source;
    public final ThrowableSupplier<R> seedSupplier;
    public final BinaryFunction<R, ? super T, R> accumulator;

   public ScanSeedOperator(
            SourceRef<T> source,
            ThrowableSupplier<R> seedSupplier,
            BinaryFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public final void subscribeActual(SingleResultObserver<? super R> observer) {
        R initialSeed;
        try {
            // A null seed raises NullPointerException here, which the catch below delivers like
            // any supplier failure.
            initialSeed = Objects.requireNonNull(
                    seedSupplier.get(),
                    "The seedSupplier returned a null value");
        } catch (Throwable t) {
            // Fatal errors are rethrown. Any other error goes to the observer via
            // EmptyDisposable.error, which calls onSubscribe and then onError, and the source is
            // never subscribed.
            FatalErrors.throwIfFatal(t);
            EmptyDisposable.error(t, observer);
            return;
        }
        // The seed is per subscription, so two subscribers never share accumulated state.
        SeedReduceOperator.ReduceObserver<T, R> bridge = new SeedReduceOperator.ReduceObserver<>(observer, accumulator, initialSeed);
        source.subscribe(bridge);
    }
}

/*
 * One instance serves as the transformer for all five reactive types, and each variant cuts the
 * upstream short once the stored observable signals. For Flowable, the signal is converted with
 * LATEST backpressure. Single and Maybe use only its first item. For Completable, the upstream
 * races against a Completable derived from the signal. Equality and hash rest only on the signal
 * observable, so two transformers over the same observable compare equal.
 */
package app.core;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Observable;
import io.reactivex.Single;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A transformer that lets the upstream emit until the "lifecycle" observable signals.
 *
 * @param <T> the source element type
 */
@ParametersAreNonnullByDefault
public final class LifecycleTransformer<T> implements FlowableTransformer<T, T>,
                                                      SingleTransformer<T, T>,
                                                      ObservableTransformer<T, T>,
                                                      MaybeTransformer<T, T>,
                                                      CompletableTransformer
{
    public final Observable<?> observable;

    public LifecycleTransformer(Observable<?> observable) {
        RxPreconditions.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public ObservableSource2<T> apply(final Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }

    @Override
    public PublisherSource<T> apply(final Flowable<T> upstream) {
        // LATEST keeps only the newest signal item while nothing is requested, which is enough
        // because one item already ends the upstream.
        return upstream.takeUntil(observable.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public SingleSource<T> apply(final Single<T> upstream) {
        // In RxJava 2, a success from the other side ends the Single with CancellationException
        // rather than a value. If the signal completes empty, firstOrError produces an error that
        // is passed on instead.
        return upstream.takeUntil(observable.firstOrError());
    }

    @Override
    public MaybeSource<T> apply(final MaybeBase<T> upstream) {
        return upstream.takeUntil(observable.firstElement());
    }

    @Override
    public CompletableSource apply(final CompletableBase upstream) {
        // The upstream and the Completable built from the signal items race through ambArray, and
        // the first to terminate decides the result.
        return CompletableBase.ambArray(upstream, observable.flatMapCompletable(Functions.TO_COMPLETABLE));
    }

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LifecycleTransformer<?> that = (LifecycleTransformer<?>)o;
        return observable.equals(that.observable);
    }

    @Override public int hashCode() {
        return observable.hashCode();
    }

    @Override public String toString() {
        return "LifecycleTransformer{observable=" + observable + '}';
    }
}

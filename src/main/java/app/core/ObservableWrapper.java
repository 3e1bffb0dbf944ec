package app.core;

import io.reactivex.Single;

/**
 * Adapts an iQ1 source to Single. Each subscription goes straight to source, with nothing cached
 * or shared.
 */
public final class ObservableWrapper<T> extends Single<T> {
    public final iQ1<T> source;

    public ObservableWrapper(iQ1<T> source) {
        this.source = source;
    }

    @Override // io.reactivex.Single
    public final void subscribeActual(SingleEventObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}

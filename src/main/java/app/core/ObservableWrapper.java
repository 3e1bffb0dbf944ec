package app.core;

/**
 * Adapts an iQ1 source to Result2. Each subscription goes straight to source, with nothing cached
 * or shared.
 */
public final class ObservableWrapper<T> extends Result2<T> {
    public final iQ1<T> source;

    public ObservableWrapper(iQ1<T> source) {
        this.source = source;
    }

    @Override // app.core.Result2
    public final void subscribeActual(SingleEventObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}

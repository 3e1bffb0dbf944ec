/*
 * Completable that subscribes each incoming observer directly to the wrapped OtherSource and adds
 * no behavior of its own.
 */
package app.core;

public final class SourceWrapper
        extends CompletableBase {
    public final OtherSource source;

    public SourceWrapper(OtherSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        OtherSource source = this.source;
        source.subscribe(observer);
    }
}

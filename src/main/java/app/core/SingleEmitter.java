/*
 * Callback surface for delivering one success, an error or a completion to a subscriber, and for
 * tying cancellation resources to its lifetime.
 */
package app.core;

public interface SingleEmitter<T> {

    void onSuccess(T first);

    void onError(Throwable t);

    void onComplete();

    void setDisposable(Disposable3 d);

    void setCancellable(Cancellable c);

    boolean isDisposed();

    boolean tryOnError(Throwable t);
}

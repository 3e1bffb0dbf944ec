/*
 * Methods a producer calls to deliver a success or an error, and to attach a disposable or
 * cancellable for cleanup.
 */
package app.core;

public interface SingleEmitter2<T> {

    boolean isDisposed();

    void onSuccess(T t);

    void onError(Throwable throwable);

    boolean tryOnError(Throwable throwable);

    void setDisposable(Disposable3 disposable);

    void setCancellable(Cancellable cancellable);
}

/*
 * Callback contract for a subscription handle, a single success value, or an error.
 */
package app.core;

public interface SingleObserver<T> {
    void onError(Throwable th);

    void onSubscribe(Disposable2 disposable2);

    void onSuccess(T t);
}

/*
 * Receives each item of a sequence through onNext and its end through onComplete or onError.
 */
package app.core;

public interface ItemObserver<T> {
    void onComplete();

    void onError(Throwable e);

    void onNext(T item);
}

/*
 * Subscriber callbacks: one subscription, then items, followed by an error or completion.
 */
package app.core;

public interface ReactiveSubscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T t);

    void onSubscribe(Subscription subscription);
}

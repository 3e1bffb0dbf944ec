/*
 * Processor-style contract that subscribes to T and publishes R: it receives a subscription and
 * signals from upstream and accepts subscribers downstream.
 */
package app.core;

public interface ReactiveSubscriber2<T, R> extends ReactiveSubscriber<T>, PublisherSource<R> {
    @Override
    void onComplete();

    @Override
    void onError(Throwable th);

    @Override
    void onNext(Object obj);

    @Override
    void onSubscribe(Subscription subscription);

    @Override
    void subscribe(ReactiveSubscriber reactiveSubscriber);
}

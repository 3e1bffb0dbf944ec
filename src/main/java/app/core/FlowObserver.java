/*
 * Observer contract that joins conditional and subscribable observers, so one type receives items,
 * single values, errors and completion.
 */
package app.core;

public interface FlowObserver<F, S> extends ConditionalObserver<F, S>, SubscribableObserver<F> {
    @Override
    void onComplete();

    @Override
    void onError(Throwable th);

    @Override
    void onNext(Object f);

    @Override
    void onSingle(Object s);

    @Override
    void onSubscribe(FlowSubscription subscription);

    @Override
    boolean tryOnNext(Object f);
}

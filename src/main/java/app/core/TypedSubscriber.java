/*
 * Redeclares onSubscribe, onNext, onError and onComplete from ReactiveSubscriber, with onNext
 * accepting any Object.
 */
package app.core;

import app.core.HW1;

public interface TypedSubscriber<T> extends ReactiveSubscriber<T> {

    @Override
    void onSubscribe(HW1 subscription);

    @Override
    void onNext(Object t);

    @Override
    void onError(Throwable throwable);

    @Override
    void onComplete();
}

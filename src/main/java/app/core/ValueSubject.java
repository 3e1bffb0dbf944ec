package app.core;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observer;

/**
 * Stand-in of the kernel part's ValueSubject: a relay that keeps its latest value and gives it to
 * each new subscriber.
 */
public final class ValueSubject<T> extends Relay<T> {
    private final BehaviorRelay<T> relay = BehaviorRelay.create();

    public static <T> ValueSubject<T> create() {
        return new ValueSubject<>();
    }

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    public T getValue() {
        return relay.getValue();
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}

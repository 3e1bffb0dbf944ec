package app.core;

/**
 * Represents an action that is given an emitter for each subscriber.
 * @param <T> the value type
 */
@FunctionalInterface
public interface EmitterAction<T> {

    /**
     * Called for each subscriber.
     * @param t the emitter instance
     * @throws Throwable if there is a problem
     */
    void subscribe(ValueEmitter<T> t) throws Throwable;
}

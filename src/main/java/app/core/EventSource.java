package app.core;

/**
 * Exposes a stream of values of type T.
 */
public interface EventSource<T> {
    EventStream<T> source();
}

package app.core;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Exposes a stream of values of type T.
 */
public interface EventSource<T> {
    MutableSharedFlow<T> source();
}

package app.core;

/**
 * A source that is handed an emitter when subscribed to.
 */
public interface EmitterSource<T> {
    /**
     * Called with the emitter of a new subscription.
     */
    void subscribe(SourceEmitter<T> emitter) throws Exception;
}

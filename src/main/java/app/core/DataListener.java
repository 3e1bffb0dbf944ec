package app.core;

/**
 * A listener that is triggered when new data is available.
 * @param <T> data type for the listener
 */
public interface DataListener<T> {

    /**
     * callback that will be triggered when the new data is available
     * @param data an instance of [T]
     */
    void onData(T data);

}

package app.core;

/**
 * Queue contract with single and paired offers; poll may throw checked exceptions.
 */
public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    boolean offer(T t, T t2);

    T poll() throws Exception;
}

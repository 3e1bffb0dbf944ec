package app.core;

/**
 * Represents a function with zero arguments which returns a value.
 *
 * @param <R> the return value type
 */
public interface ResultSupplier<R> extends BaseFunction<R> {
    /**
     * Called with no arguments; the result depends entirely on the implementation.
     */
    R invoke();
}

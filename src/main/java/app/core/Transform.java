package app.core;

/**
 * General interface for transforming one value into another.
 * @param <T> the input value type
 * @param <U> the output value type
 */
public interface Transform<T, U> {
    /**
     * Applies some calculation to the input value and returns some other value.
     * @param t the input value
     * @return the output value
     */
    U apply(T t);
}

package app.core;

/**
 * Accepts a long value and may throw any checked Exception.
 */
public interface ThrowingLongConsumer2 {
    void accept(long j) throws Exception;
}

package app.core;

/**
 * Implementations choose the clock backing this millisecond value.
 */
public interface TimeProvider {
    /**
     * Returns the current time in milliseconds.
     *
     * @return The current time in milliseconds.
     */
    long getCurrentTimeMillis();
}

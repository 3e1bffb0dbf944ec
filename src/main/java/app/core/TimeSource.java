package app.core;

/**
 * Gives the current time in milliseconds (SystemTimeProvider reads the system clock).
 */
public interface TimeSource {
    long currentTimeMillis();
}

package app.core;

/**
 * Receives log messages one at a time.
 */
public interface LogListener {
    void onLog(String message);
}

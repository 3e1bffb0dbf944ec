/*
 * Log listener that discards every message it receives.
 */
package app.core;

public final class NoOpLogger implements LogListener {
    @Override
    public void onLog(String message) {
    }
}

package app.core;

/**
 * Told the wall-clock milliseconds a section took (TraceUtils.traceSection).
 */
public interface TraceCallback {
    void onSectionTraced(String section, long millis);
}

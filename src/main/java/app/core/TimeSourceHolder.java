/*
 * Holds one static, mutable TimeSource; it is null until setTimeSource is called.
 */
package app.core;

public final class TimeSourceHolder {
    public static TimeSource timeSource;

    public static final TimeSource getTimeSource() {
        return timeSource;
    }

    public static final void setTimeSource(TimeSource timeSource) {
        TimeSourceHolder.timeSource = timeSource;
    }
}

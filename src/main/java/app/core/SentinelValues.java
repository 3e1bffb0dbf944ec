/*
 * Creates three named SentinelMarker constants once, when the class loads. Each is a single shared
 * instance that other code can store in place of a real value.
 */
package app.core;

public final class SentinelValues {
    public static final SentinelMarker NULL;
    public static final SentinelMarker UNINITIALIZED;
    public static final SentinelMarker DONE;

    static {
        NULL = new SentinelMarker("NULL");
        UNINITIALIZED = new SentinelMarker("UNINITIALIZED");
        DONE = new SentinelMarker("DONE");
    }
}

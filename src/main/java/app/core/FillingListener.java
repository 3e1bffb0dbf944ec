package app.core;

/**
 * Told by a SnappButton when its filling animation has ended.
 */
public interface FillingListener {
    void finished();
}

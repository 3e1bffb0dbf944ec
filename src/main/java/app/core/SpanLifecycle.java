package app.core;

/**
 * Marks a listener of span events (SpanObserver).
 */
public interface SpanLifecycle {
}

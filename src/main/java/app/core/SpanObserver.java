/*
 * Receives a callback when a span starts and when it finishes, and can be reset with clear().
 */
package app.core;

public interface SpanObserver extends SpanLifecycle {
    void onSpanStarted(SpanData spanData);
    void onSpanFinished(SpanData spanData);

    void clear();
}

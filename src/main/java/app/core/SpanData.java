package app.core;

/**
 * A span as handed to SpanObserver when it starts and finishes.
 */
public class SpanData {
}

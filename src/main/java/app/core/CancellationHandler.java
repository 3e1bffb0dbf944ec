/*
 * Single-method callback that receives a continuation and an int on cancellation.
 */
package app.core;

public interface CancellationHandler {
    void invokeOnCancellation(Continuation2<?> continuation, int i);
}

/*
 * Callback that receives a primitive long and may throw any Throwable.
 */
package app.core;

@FunctionalInterface
public interface ThrowingLongConsumer {
    void accept(long value) throws Throwable;
}

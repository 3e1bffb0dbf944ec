/*
 * Single-method function type whose apply may throw any Throwable, checked ones included.
 */
package app.core;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}

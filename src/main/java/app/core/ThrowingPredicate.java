/*
 * Predicate whose test may throw a checked Exception.
 */
package app.core;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}

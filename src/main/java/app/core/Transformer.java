package app.core;

/**
 * Converts a {@link Completable} into a value of type R.
 */
@FunctionalInterface
public interface Transformer<R> {
    /**
     * A single method, so implementations may be lambdas or method references.
     */
    R apply(Completable source);
}

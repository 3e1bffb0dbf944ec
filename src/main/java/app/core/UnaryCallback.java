package app.core;

/**
 * A callback taking one value, as Kotlin's one-argument function type is seen from Java.
 */
public interface UnaryCallback<T, R> extends kotlin.jvm.functions.Function1<T, R> {
}

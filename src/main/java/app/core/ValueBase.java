package app.core;

/** The base of a single shared value holder such as {@link FloatSingleton}. */
public abstract class ValueBase<T> {
}

package app.core;

/**
 * Supplies a value on demand.
 */
public interface DataProvider<T> {
    T provide();
}

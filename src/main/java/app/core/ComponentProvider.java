package app.core;

/**
 * Provides a component's binding (dagger's Provider); no caller asks it for a component by class.
 */
public interface ComponentProvider<T> extends dagger.internal.Provider<T> {
}

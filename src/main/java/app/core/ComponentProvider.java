package app.core;

/**
 * Provides the component registered for a class.
 */
public interface ComponentProvider {
  Component provideComponent(Class componentClass);
}

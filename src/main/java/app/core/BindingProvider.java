package app.core;

/** Another name of dagger's Provider, see {@link Provider2}. */
public interface BindingProvider<T> extends Provider2<T> {
}

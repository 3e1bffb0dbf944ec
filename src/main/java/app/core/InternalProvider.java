package app.core;

/** Another name of dagger's Provider, see {@link Provider2}. */
public interface InternalProvider<T> extends Provider2<T> {
}

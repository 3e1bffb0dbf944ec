package app.core;

/** A provider that always gives the one instance it holds (see {@link InstanceFactories}). */
public interface InstanceProvider<T> extends dagger.internal.Provider<T>, dagger.Lazy<T> {
}

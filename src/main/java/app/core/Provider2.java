package app.core;

/** dagger.internal.Provider under the name the hand-written components use. */
public interface Provider2<T> extends dagger.internal.Provider<T> {
}

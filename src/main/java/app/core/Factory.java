package app.core;

/** dagger.internal.Factory under the name the hand-written factories implement. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}

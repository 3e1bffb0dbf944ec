package app.core;

import dagger.internal.Preconditions;

/**
 * dagger's InstanceFactory under the name the hand-written components use: a provider that always
 * returns the instance it was created with.
 */
public class InstanceFactory<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {
    private final T instance;

    InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}

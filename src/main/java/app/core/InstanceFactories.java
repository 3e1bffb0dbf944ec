package app.core;

import dagger.internal.Preconditions;

/** Another form of {@link InstanceFactory}: a provider of one fixed, non-null instance. */
public final class InstanceFactories<T> implements InstanceProvider<T> {
    private final T instance;

    private InstanceFactories(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactories<T> create(T instance) {
        return new InstanceFactories<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}

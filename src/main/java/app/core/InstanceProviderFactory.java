package app.core;

/** Another name of {@link InstanceFactory}: a provider of one fixed, non-null instance. */
public final class InstanceProviderFactory {
    private InstanceProviderFactory() {
    }

    public static <T> InstanceFactory<T> create(T instance) {
        return InstanceFactory.create(instance);
    }
}

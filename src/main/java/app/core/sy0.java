package app.core;

/** Obfuscated name of dagger's InstanceFactory, see {@link InstanceFactory}. */
public final class sy0<T> extends InstanceFactory<T> {
    private sy0(T instance) {
        super(instance);
    }
}

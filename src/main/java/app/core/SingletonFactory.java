/*
 * Dagger factory for ProvidedService, kept as a lazily created singleton through the holder class.
 * The factory instance is shared, but get() builds a new service on every call.
 */
package app.core;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ProvidedService> {

    public static final class SingletonHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();

        private SingletonHolder() {
        }
    }

    public static SingletonFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ProvidedService newInstance() {
        return new ProvidedService();
    }

    @Override
    public ProvidedService get() {
        return newInstance();
    }
}

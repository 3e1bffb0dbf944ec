/*
 * Dagger factory for InjectableService. create() returns one shared factory kept in a holder class
 * that loads lazily, while get() builds a new service on every call.
 */
package app.core;

import dagger.internal.Factory;

public final class InjectableServiceFactory implements Factory<InjectableService> {
    /**
     * The holder class loads on the first access to INSTANCE, so the factory is created only when
     * create() first runs.
     */
    public static final class Holder {
        public static final InjectableServiceFactory INSTANCE = new InjectableServiceFactory();

        private Holder() {
        }
    }

    public static InjectableServiceFactory create() {
        return Holder.INSTANCE;
    }

    public static InjectableService newInstance() {
        return new InjectableService();
    }

    @Override // javax.inject.Provider
    public InjectableService get() {
        return newInstance();
    }
}

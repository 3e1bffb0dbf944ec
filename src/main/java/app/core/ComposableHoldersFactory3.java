/*
 * Dependency-free Dagger factory for ComposableHolders: get() calls
 * SupportSubcategoryModule.composableHolders() every time, caches nothing and rejects a null
 * result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersFactory3 implements Factory<ComposableHolders> {
    /**
     * The factory is stateless, so one shared instance suffices; the JVM creates it only when
     * create() first touches this holder class.
     */
    public static final class SingletonHolder {
        public static final ComposableHoldersFactory3 instance = new ComposableHoldersFactory3();

        private SingletonHolder() {
        }
    }

    public ComposableHoldersFactory3() {
    }

    public static ComposableHolders composableHolders() {
        return Preconditions.checkNotNullFromProvides(SupportSubcategoryModule.composableHolders());
    }

    public static ComposableHoldersFactory3 create() {
        return SingletonHolder.instance;
    }

    @Override
    public ComposableHolders get() {
        return composableHolders();
    }
}

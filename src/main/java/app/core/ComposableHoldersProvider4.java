/*
 * Dagger factory that hands out the ComposableHolders built by ComposableHoldersModule, throwing
 * if the module returns null. create returns one shared factory instance, which the nested holder
 * class creates on first use.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Provides the composable holders.
public final class ComposableHoldersProvider4
        implements Factory<ComposableHolders> {
    @Override
    public ComposableHolders get() {
        return composableHolders();
    }

    public static ComposableHoldersProvider4 create() {
        return SingletonHolder.INSTANCE;
    }

    public static ComposableHolders composableHolders() {
        return Preconditions.checkNotNullFromProvides(ComposableHoldersModule.composableHolders());
    }

    public static final class SingletonHolder {
        public static final ComposableHoldersProvider4 INSTANCE = new ComposableHoldersProvider4();

        private SingletonHolder() {
        }
    }
}

/*
 * Supplies ComposableHolders from ComposableHoldersModule and fails through
 * checkNotNullFromProvides if the module returns null. create returns one shared factory held by
 * the nested Holder class, which the JVM initialises on first access.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersFactory implements Factory<ComposableHolders> {

    public static final class Holder {
        public static final ComposableHoldersFactory INSTANCE = new ComposableHoldersFactory();

        private Holder() {
        }
    }

    public static ComposableHolders composableHolders() {
        return Preconditions.checkNotNullFromProvides(ComposableHoldersModule.composableHolders());
    }

    public static ComposableHoldersFactory create() {
        return Holder.INSTANCE;
    }

    @Override
    public ComposableHolders get() {
        return composableHolders();
    }
}

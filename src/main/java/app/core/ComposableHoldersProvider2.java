/*
 * Dagger factory for ComposableHolders: each get() delegates to DebitCardModule.composableHolders
 * and rejects a null result through the provides null check, while create() returns the single
 * shared instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersProvider2 implements Factory<ComposableHolders> {

    private static final class InstanceHolder {

        private static final ComposableHoldersProvider2 INSTANCE = new ComposableHoldersProvider2();
    }

    public static ComposableHolders composableHolders() {
        return Preconditions.checkNotNullFromProvides(DebitCardModule.composableHolders());
    }

    public static ComposableHoldersProvider2 create() {
        return InstanceHolder.INSTANCE;
    }

    @Override // Provider
    public ComposableHolders get() {
        return composableHolders();
    }
}

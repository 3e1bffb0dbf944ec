/*
 * Dagger factory for ComposableHolders with no inputs: it calls composableHolders on the static
 * CashAdjustmentBuilder.module and throws if that returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersFactory5 implements Factory<ComposableHolders> {
    public static ComposableHolders composableHolders() {
        return Preconditions.checkNotNullFromProvides(CashAdjustmentBuilder.module.composableHolders());
    }

    public static ComposableHoldersFactory5 create() {
        // Holder is initialized only when create first reads it, and every call then returns that
        // single shared factory.
        return Holder.INSTANCE;
    }

    @Override
    public ComposableHolders get() {
        return composableHolders();
    }

    public static final class Holder {
        public static final ComposableHoldersFactory5 INSTANCE = new ComposableHoldersFactory5();

        private Holder() {
        }
    }
}

/*
 * Stateless Dagger factory whose get calls SupportMessageModule.composableHolders and throws on a
 * null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the support message screen's composable holders (SupportMessageModule.composableHolders). */
public final class SupportMessageHoldersFactory implements Factory<ComposableHolders> {
    /**
     * Returns a new instance on every call; the factory holds no fields.
     */
    public static SupportMessageHoldersFactory create() {
        return new SupportMessageHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.composableHolders());
    }
}

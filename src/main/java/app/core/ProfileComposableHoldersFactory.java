/*
 * Dagger factory that returns ProfileModule's composable holders, asking the module again on each
 * get.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the profile unit's composable holders (ProfileModule.composableHolders). */
public final class ProfileComposableHoldersFactory implements Factory<ComposableHolders> {
    public static ProfileComposableHoldersFactory create() {
        return new ProfileComposableHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(ProfileModule.composableHolders());
    }
}

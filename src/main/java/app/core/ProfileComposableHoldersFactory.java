package app.core;

/** Provides the profile unit's composable holders (ProfileModule.composableHolders). */
public final class ProfileComposableHoldersFactory implements Factory<ComposableHolders> {
    public static ProfileComposableHoldersFactory create() {
        return new ProfileComposableHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        return Preconditions2.checkNotNullFromProvides(ProfileModule.composableHolders());
    }
}

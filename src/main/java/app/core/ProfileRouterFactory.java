/*
 * Dagger factory for the profile router: each get() reads the unit component, the presenter and
 * the composable holders from their providers. It hands them to ProfileModule.router and throws if
 * the module returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the profile unit's router (ProfileModule.router). */
public final class ProfileRouterFactory implements Factory<ProfileRouter> {
    /**
     * The wildcard lets a provider of any ProfileUnitComponent subtype be passed in.
     */
    public final Provider<? extends ProfileUnitComponent> componentProvider;
    public final Provider<UserInformationPresenter> presenterProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    public ProfileRouterFactory(Provider<? extends ProfileUnitComponent> componentProvider, Provider<UserInformationPresenter> presenterProvider,
                                Provider<ComposableHolders> composableHoldersProvider) {
        this.componentProvider = componentProvider;
        this.presenterProvider = presenterProvider;
        this.composableHoldersProvider = composableHoldersProvider;
    }

    public static ProfileRouterFactory create(Provider<? extends ProfileUnitComponent> componentProvider, Provider<UserInformationPresenter> presenterProvider,
                                              Provider<ComposableHolders> composableHoldersProvider) {
        return new ProfileRouterFactory(componentProvider, presenterProvider, composableHoldersProvider);
    }

    @Override
    public ProfileRouter get() {
        // Nothing here caches the router, so each call builds it through the module again.
        return Preconditions.checkNotNullFromProvides(ProfileModule.router(componentProvider.get(), presenterProvider.get(), composableHoldersProvider.get()));
    }
}

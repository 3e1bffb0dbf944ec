/*
 * Builds ProfileRouter instances for Dagger. Each get resolves a component, a presenter and
 * composable holders from their Providers and passes them to ProfileModule.router.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory10 implements Factory<ProfileRouter> {
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<ProfileComponent4> componentProvider;
    public final Provider<UserInformationPresenter> viewProvider;

    /**
     * Field order differs from parameter order. The parameters are component, view, holders, and
     * create must pass them in that order.
     */
    public RouterFactory10(Provider<ProfileComponent4> provider, Provider<UserInformationPresenter> provider2, Provider<ComposableHolders> provider3) {
        this.componentProvider = provider;
        this.viewProvider = provider2;
        this.composableHoldersProvider = provider3;
    }

    public static RouterFactory10 create(Provider<ProfileComponent4> provider, Provider<UserInformationPresenter> provider2, Provider<ComposableHolders> provider3) {
        return new RouterFactory10(provider, provider2, provider3);
    }

    public static ProfileRouter router(ProfileComponent4 profileComponent4, UserInformationPresenter userInformationPresenter, ComposableHolders composableHolders) {
        // checkNotNullFromProvides throws if ProfileModule.router returns null, so get never
        // yields null.
        return Preconditions.checkNotNullFromProvides(ProfileModule.router(profileComponent4, userInformationPresenter, composableHolders));
    }

    @Override
    public ProfileRouter get() {
        // All three Providers are queried on every get, and nothing is cached here.
        return router(this.componentProvider.get(), this.viewProvider.get(), this.composableHoldersProvider.get());
    }
}

/*
 * Dagger factory that builds a ProfileEditScreenState from an interactor, a presenter and
 * ComposableHolders, delegating the construction itself to ProfileEditModule.router.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory2 implements Factory<ProfileEditScreenState> {
    public final Provider<ProfileEditInteractor> interactorProvider;
    public final Provider<ComposableHolders> parentProvider;
    public final Provider<ProfileEditPresenter> viewProvider;

    /**
     * The parameters come in the order interactor, view, parent, which is also the order router
     * expects.
     */
    public RouterFactory2(Provider<ProfileEditInteractor> provider, Provider<ProfileEditPresenter> provider2, Provider<ComposableHolders> provider3) {
        this.interactorProvider = provider;
        this.viewProvider = provider2;
        this.parentProvider = provider3;
    }

    public static RouterFactory2 create(Provider<ProfileEditInteractor> provider, Provider<ProfileEditPresenter> provider2, Provider<ComposableHolders> provider3) {
        return new RouterFactory2(provider, provider2, provider3);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null, so get never hands out a
     * null state.
     */
    public static ProfileEditScreenState router(ProfileEditInteractor interactor, ProfileEditPresenter view, ComposableHolders parent) {
        return Preconditions.checkNotNullFromProvides(ProfileEditModule.router(interactor, view, parent));
    }

    @Override
    public ProfileEditScreenState get() {
        return router(this.interactorProvider.get(), this.viewProvider.get(), this.parentProvider.get());
    }
}

/*
 * Dagger factory that, on each get(), takes the composable holders and the profile presenter from
 * their providers and passes them to ProfileModule.presenterContract to get the profile view.
 * Nothing is cached here, so every call goes through the module again. A null result throws from
 * checkNotNullFromProvides instead of reaching the presenter's injection.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the profile unit's view (ProfileModule.presenterContract), a new one each time. */
public final class ProfilePresenter implements Factory<UserInformationPresenter.UserInformationView> {
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<UserInformationPresenter> presenterProvider;

    public ProfilePresenter(Provider<ComposableHolders> composableHoldersProvider, Provider<UserInformationPresenter> presenterProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ProfilePresenter create(Provider<ComposableHolders> composableHoldersProvider, Provider<UserInformationPresenter> presenterProvider) {
        return new ProfilePresenter(composableHoldersProvider, presenterProvider);
    }

    @Override
    public UserInformationPresenter.UserInformationView get() {
        return Preconditions.checkNotNullFromProvides(ProfileModule.presenterContract(composableHoldersProvider.get(), presenterProvider.get()));
    }
}

/*
 * Dagger factory that combines the unit's initial ProfileUiState with its presenter through
 * ProfileModule.stateProducer. The result is a producer typed over ProfileUiState and
 * ProfileEvent.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the profile unit's state producer (ProfileModule.stateProducer). */
public final class ProfileUiStateFactory implements Factory<StateProducer<ProfileUiState, ProfileEvent>> {
    public final Provider<ProfileUiState> initialStateProvider;
    public final Provider<UserInformationPresenter> presenterProvider;

    public ProfileUiStateFactory(Provider<ProfileUiState> initialStateProvider, Provider<UserInformationPresenter> presenterProvider) {
        this.initialStateProvider = initialStateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ProfileUiStateFactory create(Provider<ProfileUiState> initialStateProvider, Provider<UserInformationPresenter> presenterProvider) {
        return new ProfileUiStateFactory(initialStateProvider, presenterProvider);
    }

    @Override
    public StateProducer<ProfileUiState, ProfileEvent> get() {
        // The initial state is read from its provider on every get(), so each new producer starts
        // from whatever state that provider returns at that moment; a null from the module throws.
        return Preconditions.checkNotNullFromProvides(ProfileModule.stateProducer(initialStateProvider.get(), presenterProvider.get()));
    }
}

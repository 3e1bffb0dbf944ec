/*
 * Dagger factory for the passkey-creation state producer, which pairs CreatePasskeyUiState with
 * FeatureState. get resolves the UI state and the presenter and hands both to
 * PasskeyModule.stateProducer, rejecting a null result. No instance is cached, so each get returns
 * whatever the module builds from freshly resolved inputs.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerProvider implements Factory<StateProducer<CreatePasskeyUiState, FeatureState>> {
    public final Provider<CreatePasskeyUiState> uiStateProvider;
    public final Provider<CreatePasskeyPresenter> presenterProvider;

    public StateProducerProvider(Provider<CreatePasskeyUiState> provider, Provider<CreatePasskeyPresenter> provider2) {
        this.uiStateProvider = provider;
        this.presenterProvider = provider2;
    }

    public static StateProducerProvider create(Provider<CreatePasskeyUiState> provider, Provider<CreatePasskeyPresenter> provider2) {
        return new StateProducerProvider(provider, provider2);
    }

    public static StateProducer<CreatePasskeyUiState, FeatureState> stateProducer(CreatePasskeyUiState createPasskeyUiState, CreatePasskeyPresenter createPasskeyPresenter) {
        return Preconditions.checkNotNullFromProvides(PasskeyModule.stateProducer(createPasskeyUiState, createPasskeyPresenter));
    }

    @Override
    public StateProducer<CreatePasskeyUiState, FeatureState> get() {
        return stateProducer(this.uiStateProvider.get(), this.presenterProvider.get());
    }
}

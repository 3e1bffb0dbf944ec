/*
 * Dagger factory for a StateProducer over IbanUiState and IbanEvent. get takes a UI state and an
 * interactor from their providers and passes them to PresenterModule3.stateProducer.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory6 implements Factory<StateProducer<IbanUiState, IbanEvent>> {
    public final Provider<IbanUiState> uiStateProvider;
    public final Provider<IbanInteractor> interactorProvider;

    public StateProducerFactory6(Provider<IbanUiState> provider, Provider<IbanInteractor> provider2) {
        this.uiStateProvider = provider;
        this.interactorProvider = provider2;
    }

    public static StateProducerFactory6 create(Provider<IbanUiState> provider, Provider<IbanInteractor> provider2) {
        return new StateProducerFactory6(provider, provider2);
    }

    public static StateProducer<IbanUiState, IbanEvent> stateProducer(IbanUiState ibanUiState, IbanInteractor ibanInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so no null enters the graph from here.
        return Preconditions.checkNotNullFromProvides(PresenterModule3.stateProducer(ibanUiState, ibanInteractor));
    }

    @Override
    public StateProducer<IbanUiState, IbanEvent> get() {
        return stateProducer(this.uiStateProvider.get(), this.interactorProvider.get());
    }
}

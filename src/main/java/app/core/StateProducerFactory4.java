/*
 * A Dagger factory that builds a facial biometrics state producer. On each get() it resolves the
 * UI arguments and the interactor from its providers and passes them to FacialBiometricsModule.
 * The static stateProducer method can also be called directly, and it rejects a null result from
 * the module.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory4 implements Factory<StateProducer<FacialBiometricsUiArgs, UiState3>> {
    public final Provider<FacialBiometricsInteractor> interactorProvider;
    public final Provider<FacialBiometricsUiArgs> uiArgsProvider;

    /**
     * The parameters come in the order uiArgs then interactor, which is the reverse of the field
     * order; create uses the same order.
     */
    public StateProducerFactory4(Provider<FacialBiometricsUiArgs> provider, Provider<FacialBiometricsInteractor> provider2) {
        this.uiArgsProvider = provider;
        this.interactorProvider = provider2;
    }

    public static StateProducerFactory4 create(Provider<FacialBiometricsUiArgs> provider, Provider<FacialBiometricsInteractor> provider2) {
        return new StateProducerFactory4(provider, provider2);
    }

    public static StateProducer<FacialBiometricsUiArgs, UiState3> stateProducer(FacialBiometricsUiArgs facialBiometricsUiArgs, FacialBiometricsInteractor facialBiometricsInteractor) {
        return Preconditions.checkNotNullFromProvides(FacialBiometricsModule.stateProducer(facialBiometricsUiArgs, facialBiometricsInteractor));
    }

    @Override // javax.inject.Provider
    public StateProducer<FacialBiometricsUiArgs, UiState3> get() {
        return stateProducer(this.uiArgsProvider.get(), this.interactorProvider.get());
    }
}

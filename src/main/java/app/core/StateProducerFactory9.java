/*
 * A dependency-injection factory that builds a StateProducer for signup state from two providers.
 * get() asks both providers on every call and delegates to StateProducerModule.stateProducer. The
 * static create and stateProducer methods allow use without an instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory9 implements Factory<StateProducer<SignupUiState, UiState2>> {
    public final Provider<SignupUiState> stateProvider;
    public final Provider<SignupInteractor> reducerProvider;

    public StateProducerFactory9(Provider<SignupUiState> stateProvider, Provider<SignupInteractor> reducerProvider) {
        this.stateProvider = stateProvider;
        this.reducerProvider = reducerProvider;
    }

    public static StateProducerFactory9 create(Provider<SignupUiState> stateProvider, Provider<SignupInteractor> reducerProvider) {
        return new StateProducerFactory9(stateProvider, reducerProvider);
    }

    public static StateProducer<SignupUiState, UiState2> stateProducer(SignupUiState initialState, SignupInteractor reducer) {
        // checkNotNullFromProvides throws if the module method returns null, so this method never
        // hands back a null producer.
        return Preconditions.checkNotNullFromProvides(StateProducerModule.stateProducer(initialState, reducer));
    }

    @Override
    public StateProducer<SignupUiState, UiState2> get() {
        return stateProducer(stateProvider.get(), reducerProvider.get());
    }
}

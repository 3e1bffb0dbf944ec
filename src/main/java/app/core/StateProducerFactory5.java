/*
 * Dagger factory for the liveness state producer. Each get() pulls a value from each of the two
 * providers and passes them, UI state first and interactor second, to the static stateProducer,
 * which calls FacialBiometricsModule2.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StateProducerFactory5 implements Factory<StateProducer<LivenessUiState, LivenessState>> {
  public final Provider<LivenessUiState> stateProvider;

  public final Provider<LivenessInteractor> actionProvider;

  public StateProducerFactory5(Provider<LivenessUiState> stateProvider,
      Provider<LivenessInteractor> actionProvider) {
    this.stateProvider = stateProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public StateProducer<LivenessUiState, LivenessState> get() {
    return stateProducer(stateProvider.get(), actionProvider.get());
  }

  public static StateProducerFactory5 create(Provider<LivenessUiState> stateProvider,
      Provider<LivenessInteractor> actionProvider) {
    return new StateProducerFactory5(stateProvider, actionProvider);
  }

  public static StateProducer<LivenessUiState, LivenessState> stateProducer(
      LivenessUiState state, LivenessInteractor action) {
    // Fails with NullPointerException when the module yields null, so no null producer is
    // returned.
    return Preconditions.checkNotNullFromProvides(FacialBiometricsModule2.stateProducer(state, action));
  }
}

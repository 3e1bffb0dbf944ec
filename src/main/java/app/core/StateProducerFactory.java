/*
 * Dagger factory for the signup StateProducer. get reads the state parameters and the confirm
 * presenter from their providers and hands them to StateProducerModule.stateProducer. The static
 * create and stateProducer methods let generated code use either step without holding an instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory implements Factory<StateProducer<SignupStateParams, SignupUiState>> {
  public final Provider<SignupStateParams> stateParamsProvider;

  public final Provider<SignupConfirmPresenter> presenterProvider;

  public StateProducerFactory(Provider<SignupStateParams> stateParamsProvider,
      Provider<SignupConfirmPresenter> presenterProvider) {
    this.stateParamsProvider = stateParamsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StateProducer<SignupStateParams, SignupUiState> get() {
    // Both providers are read on each call, so every get produces a new StateProducer unless a
    // wrapping scope caches it.
    return stateProducer(stateParamsProvider.get(), presenterProvider.get());
  }

  public static StateProducerFactory create(Provider<SignupStateParams> stateParamsProvider,
      Provider<SignupConfirmPresenter> presenterProvider) {
    return new StateProducerFactory(stateParamsProvider, presenterProvider);
  }

  public static StateProducer<SignupStateParams, SignupUiState> stateProducer(
      SignupStateParams stateParams, SignupConfirmPresenter presenter) {
    // A null result from the module method becomes an exception here instead of reaching the class
    // being injected.
    return Preconditions.checkNotNullFromProvides(StateProducerModule.stateProducer(stateParams, presenter));
  }
}

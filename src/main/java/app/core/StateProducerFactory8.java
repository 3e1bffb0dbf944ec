/*
 * Dagger factory for the root screen's state producer. get() reads the UI state and presenter from
 * their providers on every call and passes them to AppProvidersModule's companion. The static
 * stateProducer throws if the module returns null. Nothing is cached here, so each get() asks the
 * module again unless a caller wraps this factory in a caching provider.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory8 implements Factory<StateProducer<RootUiState, DialogEvent>> {
  public final Provider<RootUiState> uiStateProvider;

  public final Provider<RootPresenter> presenterProvider;

  public StateProducerFactory8(Provider<RootUiState> uiStateProvider,
      Provider<RootPresenter> presenterProvider) {
    this.uiStateProvider = uiStateProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StateProducer<RootUiState, DialogEvent> get() {
    return stateProducer(uiStateProvider.get(), presenterProvider.get());
  }

  public static StateProducerFactory8 create(Provider<RootUiState> uiStateProvider,
      Provider<RootPresenter> presenterProvider) {
    return new StateProducerFactory8(uiStateProvider, presenterProvider);
  }

  public static StateProducer<RootUiState, DialogEvent> stateProducer(RootUiState uiState,
      RootPresenter presenter) {
    // checkNotNullFromProvides turns a null from the module into an exception rather than letting
    // it into the graph.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.stateProducer(uiState, presenter));
  }
}

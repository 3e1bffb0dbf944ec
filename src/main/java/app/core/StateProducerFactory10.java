/*
 * Dagger factory for the logged-out screen's StateProducer. Each get() reads the state and the
 * fragment from their providers and passes them to AuthLoggedOutModule.stateProducer.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory10 implements Factory<StateProducer<LoggedOutUiState, LocaleEvent>> {
  private final Provider<LoggedOutUiState> stateProvider;

  private final Provider<LoggedOutFragment> dataSourceProvider;

  public StateProducerFactory10(Provider<LoggedOutUiState> stateProvider,
      Provider<LoggedOutFragment> dataSourceProvider) {
    this.stateProvider = stateProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StateProducer<LoggedOutUiState, LocaleEvent> get() {
    return stateProducer(stateProvider.get(), dataSourceProvider.get());
  }

  /**
   * Only stores the two providers; nothing is read until get() is called.
   */
  public static StateProducerFactory10 create(Provider<LoggedOutUiState> stateProvider,
      Provider<LoggedOutFragment> dataSourceProvider) {
    return new StateProducerFactory10(stateProvider, dataSourceProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so this method and get()
   * never return null.
   */
  public static StateProducer<LoggedOutUiState, LocaleEvent> stateProducer(LoggedOutUiState state,
      LoggedOutFragment dataSource) {
    return Preconditions.checkNotNullFromProvides(AuthLoggedOutModule.stateProducer(state, dataSource));
  }
}

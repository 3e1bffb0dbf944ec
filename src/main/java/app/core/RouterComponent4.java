/*
 * Dagger component that builds the incentive history router from the texts module and an
 * IncentiveDependencies object; its factory binds the presenter and UI state as instances.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    modules = {IncentiveHistoryTextsModule.class},
    dependencies = IncentiveDependencies.class
)
public interface RouterComponent4 extends Component2 {

  IncentiveHistoryRouter router();

  @Override
  void Inject(IncentiveHistoryInteractor rootInteractor);

  @Override
  void Inject(FacialBiometricsActivityInjector  rootRouter);

  @Component.Factory
  interface Factory {

    RouterComponent4 create(
        @BindsInstance IncentiveHistoryPresenter presenter,
        @BindsInstance IncentiveHistoryUiState uiState,
        IncentiveDependencies dependencies
    );
  }
}

/*
 * Dagger component that combines EditCarSpecsModule with bindings exported by
 * ProfileComponentDependencies to perform injection and hand out the EditCarSpecsBlock router and
 * shared dependencies.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(
  modules = EditCarSpecsModule.class,
  dependencies = ProfileComponentDependencies.class
)
public interface EditVehicleInfoComponent extends Component2, EditCarSpecsDependencies {
  @Override
  void Inject(FacialBiometricsActivityInjector injector);

  @Override
  void Inject(BaseViewModel viewModel);

  @Override
  DehkhodaProvider dehkhoda();

  @Override
  MutableSharedFlow editCarSpecsActions();

  @Override
  ProfileRepository profileRepository();

  EditCarSpecsBlock router();

  /**
   * Callers build the component only through this factory, binding the interactor and UI state as
   * instances and passing the dependencies object; Dagger rejects null for any of the three.
   */
  @Component.Factory
  interface Factory {
    EditVehicleInfoComponent create(
      @BindsInstance EditVehicleInfoInteractor interactor,
      @BindsInstance EditVehicleInfoUiState uiState,
      ProfileComponentDependencies dependencies
    );
  }
}

/*
 * Dagger component for the passkey creation flow. It draws bindings from two parent components and
 * two modules, exposes the router, and injects a view model and a biometrics injector. Its factory
 * binds the presenter and UI state as instances.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
   dependencies = {SharedComponent.class, AppComponent7.class},
   modules = {PasskeyModule.class, PasskeyBindingsModule.class}
)
public interface AppComponent2 extends Component2 {
   PasskeyRouter router();

   @Override
   void Inject(BaseViewModel viewModel);

   @Override
   void Inject(FacialBiometricsActivityInjector injector);

   @Component.Factory
   public interface Factory {
      AppComponent2 create(@BindsInstance CreatePasskeyPresenter presenter, @BindsInstance CreatePasskeyUiState uiState, SharedComponent sharedComponent, AppComponent7 appComponent);
   }
}

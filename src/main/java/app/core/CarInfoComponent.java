/*
 * Dagger component for the car info screen. It is built from a factory that binds the interactor
 * and the car form UI state as instances and takes CarInfoAuthComponent as a dependency. It
 * injects two kinds of target and exposes a navigation target.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = {CarInfoAuthComponent.class}, modules = {CarInfoModule.class})
public interface CarInfoComponent extends InjectorComponent {

    @dagger.Component.Factory
    public interface Factory {
        CarInfoComponent create(@BindsInstance CarInfoInteractor carInfoInteractor, @BindsInstance CarFormUiState carFormUiState, CarInfoAuthComponent carInfoAuthComponent);
    }

    @Override
    void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);

    @Override
    void Inject(CarInfoInjectable carInfoInjectable);

    // Hands out the CarInfoNavigationTarget built from this component's bindings.
    CarInfoNavigationTarget router();
}

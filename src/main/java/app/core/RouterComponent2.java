/*
 * Dagger component that combines AppDependencies and ParentDependencies with SettingsModule. Its
 * Factory binds a settings interactor and a UI state as instances. The component injects the two
 * declared targets and exposes a Router.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = {
                AppDependencies.class,
                ParentDependencies.class
        },
        modules = {SettingsModule.class}
)
public interface RouterComponent2 extends Component2 {
    @Override
    void Inject(FacialBiometricsActivityInjector injector);

    @Override
    void Inject(BaseViewModel viewModel);

    Router router();

    @Component.Factory
    interface Factory {
        /**
         * The two BindsInstance arguments become bindings directly, while the two dependency
         * objects contribute the methods they expose as bindings.
         */
        RouterComponent2 create(@BindsInstance SettingsInteractor settingRouteInteractor,
                                @BindsInstance SettingUiState settingUiState,
                                AppDependencies appDependencies,
                                ParentDependencies dependencies
        );
    }
}

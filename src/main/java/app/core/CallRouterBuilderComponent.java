/*
 * Dagger component that injects PersonalInfoScreen and FacialBiometricsActivityInjector targets
 * and exposes a ComposableInteractorNode through router().
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    dependencies = PersonalInfoDependencies.class,
    modules = { PresentationModule.class }
)
public interface CallRouterBuilderComponent extends Component2<PersonalInfoScreen, FacialBiometricsActivityInjector> {
    @Override
    void Inject(PersonalInfoScreen target);

    @Override
    void Inject(FacialBiometricsActivityInjector target);

    ComposableInteractorNode router();

    // build needs the parent component to be set because it is a declared dependency, while
    // interactor and uiState are bound straight into the graph as instances.
    @Component.Builder
    public interface Builder {
        CallRouterBuilderComponent build();

        Builder parentComponent(PersonalInfoDependencies parentComponent);

        @BindsInstance
        Builder interactor(PersonalInfoScreen interactor);

        @BindsInstance
        Builder uiState(SignupUiState2 uiState);
    }
}

/*
 * Dagger component that injects a PasskeyManagementInteractor and a PasskeyManagementDataProvider
 * and exposes a PasskeyManagementRouter, created through a single factory call.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    dependencies = PasskeyManagementDependencies.class,
    modules = { PasskeyManagementModule.class, PasskeyManagementSupportModule.class }
)
public interface NavigationComponent extends Component2<PasskeyManagementInteractor, PasskeyManagementDataProvider> {
    @Override
    void Inject(PasskeyManagementInteractor target);

    @Override
    void Inject(PasskeyManagementDataProvider target);

    PasskeyManagementRouter router();

    // The factory takes all three arguments at once. The interactor and state are bound as
    // instances, and the parent supplies whatever PasskeyManagementDependencies provides.
    @Component.Factory
    public interface Factory {
        NavigationComponent create(@BindsInstance PasskeyManagementInteractor interactor, @BindsInstance PasskeyManagementState uiState, PasskeyManagementDependencies parentComponent);
    }
}

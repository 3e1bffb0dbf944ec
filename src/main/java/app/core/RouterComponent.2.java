/*
 * Dagger component for the graph that yields an InteractorHolder through router(), built from
 * RouterModule, PresenterModule and RouterDependencies. The factory binds the given MapLite and
 * MapLiteUiState instances, and Inject fills members of base interactors and presenters.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    dependencies = RouterDependencies.class,
    modules = {RouterModule.class, PresenterModule.class}
)
public interface RouterComponent extends BaseComponent {

    @Override
    void Inject(BaseInteractor interactor);

    @Override
    void Inject(BasePresenter presenter);

    @Component.Factory
    interface RouterComponentFactory {

        RouterComponent create (
                @BindsInstance MapLite mapLite,
                @BindsInstance MapLiteUiState mapLiteUiState,
                RouterDependencies routerDependencies
        );

    }

    InteractorHolder router();

}

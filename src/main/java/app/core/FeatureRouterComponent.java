/*
 * Dagger component that builds the FeatureRouter graph from FeatureRouterModule plus objects read
 * from FeatureRouterDependencies. Its factory binds a SignupConfirmPresenter and a
 * FeatureRouterState as instances, and the two Inject methods fill members of base interactors and
 * presenters.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    dependencies = FeatureRouterDependencies.class,
    modules = FeatureRouterModule.class
)
public interface FeatureRouterComponent extends BaseComponent {

    @Override
    void Inject(BaseInteractor interactor);

    @Override
    void Inject(BasePresenter presenter);

    @Component.Factory
    interface FeatureRouterComponentFactory {

        FeatureRouterComponent create (
                @BindsInstance SignupConfirmPresenter SignupConfirmPresenter,
                @BindsInstance FeatureRouterState featureRouterState,
                FeatureRouterDependencies featureRouterDependencies
        );

    }

    FeatureRouter router();

}

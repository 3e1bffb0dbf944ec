/*
 * Dagger component that builds a Router2 from two dependency components and RouterModule. Its
 * factory binds the feedback controller and navigation params as instances. The component can
 * inject a FacialBiometricsActivityInjector and a BaseViewModel.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = {AppAccess.class, AppAccesses.class}, modules = {RouterModule.class})
public interface RouterComponent extends Component2 {
    @Component.Factory
    public interface Factory {
        RouterComponent create(@BindsInstance PostCallFeedBackController postCallFeedBackController, @BindsInstance NavigationParams navigationParams, AppAccess appAccess, AppAccesses appAccesses);
    }

    @Override // app.core.Component2
    void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);

    @Override // app.core.Component2
    void Inject(BaseViewModel baseViewModel);

    Router2 router();
}

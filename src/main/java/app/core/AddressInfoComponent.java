/*
 * Declares the dependency-injection component for the address info screen: its factory binds the
 * interactor and view state as instances and takes a dependencies object. The built component
 * injects two targets and exposes the router.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(modules = {AddressInfoModule.class}, dependencies = {AddressInfoDependencies.class})
public interface AddressInfoComponent extends BaseComponent {

    @Override
    void Inject(InjectTarget target);

    @Override
    void Inject(SecondaryInjectTarget target);

    AddressInfoRouter router();

    @Component.Factory
    interface Factory {
        AddressInfoComponent create(@BindsInstance AddressInfoInteractor interactor,
                                    @BindsInstance AddressInfoViewState state,
                                    AddressInfoDependencies dependencies);
    }
}

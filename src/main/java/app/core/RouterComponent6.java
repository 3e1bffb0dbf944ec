/*
 * Dagger component that builds an OnBoardingRouter from SupportSubcategoryDetailModule. It draws
 * further bindings from SupportComponent and ParentDependencies, and injects the two target types
 * declared by Component2.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = {SupportComponent.class, ParentDependencies.class}, modules = {SupportSubcategoryDetailModule.class})
public interface RouterComponent6 extends Component2 {
    @Override
    void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);
    @Override
    void Inject(BaseViewModel baseViewModel);
    OnBoardingRouter router();

    @Component.Factory
    public interface ComponentFactory {
        /**
         * The interactor and root become bound instances, while the last two arguments supply the
         * declared component dependencies.
         */
        RouterComponent6 create(@BindsInstance SupportSubcategoryDetailInteractor interactor, @BindsInstance ComposableHolders root, SupportComponent supportComponent, ParentDependencies parentDependencies);
    }
}

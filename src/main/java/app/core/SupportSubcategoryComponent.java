/*
 * Dagger component that draws its dependencies from ParentComponent2 and SupportModule3. It
 * injects FacialBiometricsActivityInjector and BaseViewModel and exposes the subcategory streams,
 * ticket repository and network services that its parent interfaces declare.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = {ParentComponent2.class},
        modules = {SupportModule3.class}
)
public interface SupportSubcategoryComponent extends Component2, SupportSubcomponent {
    @Override
    void Inject(FacialBiometricsActivityInjector injector);

    @Override
    void Inject(BaseViewModel viewModel);

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    SupportRouter3 router();

    @Override
    ValueStream selectedSubcategory();

    @Override
    SupportSubcategoryDehkhodaProvider supportDehkhodaProvider();

    @Override
    ValueStream supportSubcategoryDetailActions();

    @Override
    BalyNetworkTicketApiService ticketApiService();

    @Override
    TicketRepository ticketRepository();

    @Component.Factory
    interface Factory {
        /**
         * interactor and uiState become bindings as given, while parentComponent supplies whatever
         * ParentComponent2 exposes to the graph.
         */
        SupportSubcategoryComponent create(
                @BindsInstance
                SupportSearchCategoryListInteractor interactor,
                @BindsInstance
                SupportSearchCategoryUiState uiState,
                ParentComponent2 parentComponent
        );
    }
}

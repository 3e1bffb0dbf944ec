/*
 * Dagger component for the support ticket screens, which SupportModule and the parent dependencies
 * supply with bindings. Its Factory binds the ride-details interactor and its UI state as
 * instances. It injects a FacialBiometricsActivityInjector and a view model. It exposes shared
 * flows for ride history, category and subcategory selection and subcategory actions, plus two API
 * services, a ticket repository, a text provider and the router.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(dependencies = SupportParentDependencies.class, modules = SupportModule.class)
public interface SupportTicketComponent2 extends Component2, SupportDependencies {

    @Override
    void Inject(FacialBiometricsActivityInjector injectable);

    @Override
    void Inject(BaseViewModel viewModel);

    @Override
    MutableSharedFlow rideHistoryInfo();

    @Override
    MutableSharedFlow selectedCategory();

    @Override
    MutableSharedFlow selectedSubcategory();

    @Override
    DehkhodaProvider supportDehkhodaProvider();

    @Override
    MutableSharedFlow supportSubcategoryActions();

    @Override
    BalyNetworkSupportSubcategoryApiService supportSubcategoryApi();

    @Override
    BalyNetworkTicketApiService ticketApiService();

    @Override
    TicketRepository ticketRepository();

    @Component.Factory
    interface Factory {
        /**
         * The interactor and UI state become instances in the graph, and everything else must come
         * from SupportParentDependencies or SupportModule.
         */
        SupportTicketComponent2 create(
                @BindsInstance SupportRideDetailsInteractor interactor,
                @BindsInstance SupportRideDetailsUiState uiState,
                SupportParentDependencies SupportParentDependencies);
    }

    SupportTicketRouter router();

}

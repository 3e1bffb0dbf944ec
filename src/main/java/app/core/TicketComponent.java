/*
 * Dagger component whose factory binds two caller-supplied objects as instances and takes a
 * TicketDependencies parent, while SupportRideHistoryModule adds further bindings. It exposes a
 * router, two injection methods and provision methods that re-declare those of the interfaces it
 * extends, so dependent code gets the API services, repository, relays, Gson and config from this
 * graph.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService;

import com.google.gson.Gson;

import dagger.BindsInstance;
import dagger.Component;

@Component(
    dependencies = TicketDependencies.class,
    modules = {SupportRideHistoryModule.class}
)
public interface TicketComponent extends Component2, TicketProvisions {

    @Component.Factory
    interface Factory {
        TicketComponent create(
            @BindsInstance RideHistoryInteractor2 rideHistoryInfo,
            @BindsInstance SupportRideHistoryUiState rideDetailsActions,
            TicketDependencies parent
        );
    }

    RideHistoryRouter router();

    @Override
    void Inject(SupportRideHistoryView supportRideHistoryView);
    @Override
    void Inject(FacialBiometricsActivityInjector supportRideHistoryInteractor);

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    Gson gson();

    @Override
    RideRelay rideDetailsActions();

    @Override
    RideRelay rideHistoryInfo();

    @Override
    DehkhodaProvider supportDehkhodaProvider();

    @Override
    BalyNetworkSupportSubcategoryApiService supportSubcategoryApi();

    @Override
    BalyNetworkTicketApiService ticketApiService();

    @Override
    TicketRepository ticketRepository();

}

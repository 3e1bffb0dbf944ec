/*
 * Component of the ride history list. Its Factory builds it from the interactor, the initial UI
 * state, and the ticket, parent, network and config-manager dependencies. Its accessors give out
 * the shared objects, such as the relays for ride details actions and the chosen ride.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

/**
 * Component of the ride history list; its accessors are what the ride details unit takes from it.
 */
public interface RideHistorySubcomponent extends Component2<RideHistoryInteractor, RideHistoryApiHolder> {
    ConfigManagerApi configManagerApi();

    DehkhodaProvider dehkhoda();

    Gson gson();

    /**
     * A PublishRelay passes on only the actions emitted after a subscriber joins.
     */
    PublishRelay<RideDetailsActions> rideDetailsActions();

    /**
     * A BehaviorRelay replays the latest ride to each new subscriber, so a subscriber that joins
     * later still gets the last ride.
     */
    BehaviorRelay<RideHistoryInfo> rideHistoryInfo();

    RideHistoryRouter router();

    TicketRepository ticketRepository();

    interface Factory {
        RideHistorySubcomponent create(RideHistoryInteractor interactor, RideHistoryUiState initialState,
                TicketDependencies ticketDependencies, ParentDependencies parentDependencies,
                AppComponent7 networkComponent, ConfigManagerComponent configManagerComponent);
    }
}

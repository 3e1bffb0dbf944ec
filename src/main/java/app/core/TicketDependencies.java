package app.core;

import android.content.Context;

import cab.snapp.driver.models.actions.MenuUnitsActions;

/**
 * Dependencies that the ticket feature obtains through this interface.
 */
public interface TicketDependencies {
    Context context();

    DehkhodaContainer dehkhodaContainer();

    ActionStream<MenuUnitsActions> rideHistoryActions();

    TicketRepository ticketRepository();
}

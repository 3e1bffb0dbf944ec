/*
 * Dependencies this component exposes: a Context, a DehkhodaContainer, a shared flow of
 * MenuUnitsActions for ride history, and a TicketRepository.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface TicketDependencies {
    Context context();

    DehkhodaContainer dehkhodaContainer();

    MutableSharedFlow<MenuUnitsActions> rideHistoryActions();

    TicketRepository ticketRepository();
}

package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * What the ticket form takes from the unit that opens it: the subcategory (with the ride or
 * transaction it is about), the ticket store and the stream it goes back through.
 */
public interface SupportSubmitTicketDependencies {
    MutableSharedFlow<SupportSubcategory> selectedSubcategory();

    MutableSharedFlow<SupportSubmitTicketActions> supportSubmitTicketActions();

    TicketRepository ticketRepository();

    DehkhodaProvider supportDehkhodaProvider();
}

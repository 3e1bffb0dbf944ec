package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem;
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * What a ticket's chat takes from the unit that opens it: the ticket, the ticket store and the
 * stream it goes back through.
 */
public interface SupportTicketingChatDependencies {
    MutableSharedFlow<SupportTicketItem> selectedTicketFlow();

    MutableSharedFlow<SupportTicketingChatActions> supportTicketingChatActions();

    TicketRepository ticketRepository();

    DehkhodaProvider supportDehkhodaProvider();

    NetworkServiceBuilder networkServiceBuilder();
}

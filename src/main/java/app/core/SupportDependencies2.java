/*
 * Lists what a support feature component must be given: a network builder, a text provider, a
 * ticket repository, and three MutableSharedFlow channels shared between screens.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface SupportDependencies2 {
    NetworkServiceBuilder networkServiceBuilder();

    /**
     * The same flow instance must reach both emitter and collector for events to pass between
     * them.
     */
    MutableSharedFlow<SupportSubcategory> selectedSubcategory();

    MutableSharedFlow<SupportSubmitTicketActions> submitActions();

    DehkhodaProvider supportDehkhodaProvider();

    TicketRepository ticketRepository();

    MutableSharedFlow<SupportTransactionHistoryListActions> transactionActions();
}

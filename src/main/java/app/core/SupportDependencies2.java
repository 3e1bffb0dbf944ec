package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions;

/**
 * Dependencies the support screens take from the enclosing component, including the selected
 * subcategory and action streams for submitting tickets and listing transactions.
 */
public interface SupportDependencies2 {
    NetworkServiceBuilder networkServiceBuilder();

    EventStream<SupportSubcategory> selectedSubcategory();

    EventStream<SupportSubmitTicketActions> submitActions();

    DehkhodaProvider supportDehkhodaProvider();

    TicketRepository ticketRepository();

    EventStream<SupportTransactionHistoryListActions> transactionActions();
}

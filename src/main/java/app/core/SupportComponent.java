/*
 * Declares the subcategory-detail graph as one interface that extends Component2 and the
 * dependency interfaces of the ride list, SupportDependencies2 and the ticket chat, so a single
 * implementation satisfies them all. Its factory builds the graph from the interactor, the ui
 * state and a SupportSubcomponent.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The graph of a subcategory's detail (SupportComponentModule): what it hands the ride list, the
 * transaction list, the ticket form and the ticket chat it opens.
 */
public interface SupportComponent extends Component2<SupportSubcategoryDetailInteractor, SupportSubcategoryDetailView>,
        SupportRideHistoryListDependencies, SupportDependencies2, SupportTicketingChatDependencies {

    SupportSubcategoryDetailRouter router();

    @Override
    MutableSharedFlow<SupportSubcategory> selectedSubcategory();

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    @Override
    TicketRepository ticketRepository();

    @Override
    DehkhodaProvider supportDehkhodaProvider();

    @Override
    MutableSharedFlow<SupportSubmitTicketActions> submitActions();

    @Override
    MutableSharedFlow<SupportTransactionHistoryListActions> transactionActions();

    interface SupportComponentFactory {
        SupportComponent create(SupportSubcategoryDetailInteractor interactor, SupportSubcategoryDetailUiState uiState, SupportSubcomponent supportSubcomponent);
    }
}

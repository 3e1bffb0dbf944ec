/*
 * Routes one callback by reducerId, like StateReducer, but both constructor arguments are
 * required. Some branches return a copy of a support, ride-history or top-up UI state with a text
 * resource or fetched data taken from arg. Other branches wrap p1 in an event for a presenter
 * handler held in arg. Each branch casts arg and p1 with as, so the caller must supply the types
 * that match the id, or invocation throws ClassCastException. Ids outside 0 to 14 push p1 into the
 * updateRelay of an UpdatePresenter.
 */
package app.core

import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts
import cab.snapp.driver.models.dataAccessLayer.entities.CreateTicketResponse
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategoryResponse
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource
import cab.snapp.driver.support.units.supportSubcategory.textResource.SupportSubcategoryTextResource
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource
import app.core.TicketFormEvent.OnDescriptionChange

class SupportStateReducer(val arg: Any?, val reducerId: Int) : Function1<Any?, Any?> {

    /**
     * Handler branches return whatever handleEvent returns, so for those ids the result is not a
     * UI state.
     */
    override fun invoke(p1: Any?): Any? {
        return when (reducerId) {

            // Ids 0 and 1 differ only in the presenter type and event class they target; both take
            // a RideHistoryInfo as p1.
            0 -> {
                val rideHistory = arg as RideHistoryPresenter
                rideHistory.eventHandler.handleEvent(
                    RideHistoryEvents.RideSelected(p1 as RideHistoryInfo)
                )
            }

            1 -> {
                val presenter = arg as RideHistoryPresenter2
                presenter.eventHandler.handleEvent(
                    RideHistoryEvent2.RideItemClickEvent(p1 as RideHistoryInfo)
                )
            }

            2 -> {
                (p1 as SupportSearchCategoryUiState).copy(
                    supportSearchCategoryTextResource = arg as SupportSearchCategoryTextResource
                )
            }

            // A fetched response replaces the search results and, in the same copy, clears both
            // the empty-list flag and the loading indicator.
            3 -> {
                (p1 as SupportSearchCategoryUiState).copy(
                    searchResultFetched = (arg as SupportSubcategoryResponse).subCategories,
                    fetchEmptyList = false,
                    showLoading = false
                )
            }

            4 -> {
                // The local named presenter is a SupportSubcategoryDetailScreen, and the selected
                // SupportSubcategory reaches it through presenterHandler.
                val presenter = arg as SupportSubcategoryDetailScreen
                presenter.presenterHandler.handleEvent(
                    SubcategoryEvents.SubcategorySelected(p1 as SupportSubcategory)
                )
            }

            5 -> {
                val state = p1 as SupportSubcategoryDetailUiState
                state.copy(
                    supportSubcategoryDetailTextResource =
                        arg as SupportSubcategoryDetailTextResource
                )
            }

            6 -> {
                val state = p1 as SupportSubcategoryUiState
                state.copy(
                    supportSubcategoryTextResource = arg as SupportSubcategoryTextResource
                )
            }

            7 -> {
                val state = p1 as SupportSubmitTicketUiState
                state.copy(
                    supportSubmitTicketTextResource = arg as SupportSubmitTicketTextResource
                )
            }

            // Only the time field of the CreateTicketResponse is kept, stored as
            // ticketingTTLErrorTime.
            8 -> {
                (p1 as SupportSubmitTicketUiState).copy(
                    ticketingTTLErrorTime =
                        (arg as CreateTicketResponse).time
                )
            }

            9 -> {
                // p1 must be a non-null String here; a null description fails the cast and throws.
                val desc = p1 as String
                val presenter = arg as SubmitTicketScreen
                presenter.presenterHandler.handleEvent(
                     OnDescriptionChange(desc)
                )
            }

            10 -> {
                // The local presenter holds the copied SupportTicketingChatUiState, and that copy
                // is the branch's result.
                val presenter = (p1 as SupportTicketingChatUiState).copy(
                    dehkhodaTextResource = arg as SupportTicketingChatTextResource
                )
                presenter
            }

            11 -> {
                val state = p1 as SupportTransactionListUiState
                state.copy(
                    supportTransactionListTextResource =
                        arg as SupportTransactionListTextResource
                )
            }

            12 -> {
                val presenter = arg as TransactionHistoryListPresenter
                presenter.eventHandler.handleEvent(
                    TransactionEvents.TransactionItemClicked(p1 as Transaction)
                )
            }

            13 -> {
                val state = p1 as TopUpUiState
                state.copy(
                    topUpTexts = arg as TopUpTexts
                )
            }

            14 -> {
                val state = p1 as TopUpUiState
                // Only credit is updated, from the CreditInfo; topUpTexts and the other fields
                // are kept.
                state.copy(
                    credit = arg as CreditInfo
                )
            }

            else -> {
                // Here p1 is an UpdateEntity rather than a UI state, and the branch returns
                // whatever accept returns.
                val state = p1 as UpdateEntity
                val presenter = arg as UpdatePresenter
                presenter.updateRelay.accept(state)
            }

        }
    }
}

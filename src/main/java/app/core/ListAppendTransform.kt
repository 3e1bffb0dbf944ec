/*
 * Builds a paging reducer: invoke casts the given UI state to the type selected by kind, appends
 * the stored items to its list and returns a copy. An empty page marks loading finished, and count
 * is stored as the current or last page.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

// Appends a loaded page of items to the list held by one of several UI states, chosen by kind.
class ListAppendTransform(
    private val items: List<Any>,
    private val count: Int,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        // Kind 0 expects FinancialUiState, 1 and 2 the two ride-history states, any other value
        // the transaction-list state; a mismatched state throws ClassCastException.
        when (kind) {
            0 -> {
                obj as FinancialUiState
                val merged = obj.transactions + items
                // Also clears totalPage; appending zero items sets endOfList to true and
                // transactionsEndOfList to false.
                return obj.copy(
                    transactions = merged as List<FinancialItemUis>,
                    endOfList = items.isEmpty(), transactionsEndOfList = false,
                    currentPage = count, totalPage = null,
                )
            }
            1 -> {
                obj as SupportRideHistoryUiState
                val merged = obj.rideHistoryList + items
                return obj.copy(
                    rideHistoryList = merged as List<SupportRideHistoryItem>,
                    isLoadFinished = items.isEmpty(), isLoadMoreFinished = false,
                    lastPage = count,
                )
            }
            2 -> {
                obj as SupportRideHistoryListUiState
                val merged = obj.rideHistoryList + items
                return obj.copy(
                    rideHistoryList = merged as List<SupportRideHistoryItem>,
                    isLoadFinished = items.isEmpty(), isLoadMoreFinished = false,
                    lastPage = count,
                )
            }
            else -> {
                obj as SupportTransactionListUiState
                val merged = obj.transactionList + items
                return obj.copy(
                    transactionList = merged as MutableList<Transaction>,
                    isLoadFinished = items.isEmpty(), isLoadMoreFinished = false,
                    lastPage = count,
                )
            }
        }
    }
}

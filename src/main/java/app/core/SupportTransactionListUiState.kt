/*
 * Immutable screen state for a paged transaction list: loaded items, whether the last page was
 * reached, loading flag, last error, current page number and display texts.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource

data class SupportTransactionListUiState(
    val transactionList: List<Transaction> = emptyList(),
    val endReachedList: Boolean = false,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val page: Int = 0,
    val supportTransactionListTextResource: SupportTransactionListTextResource = SupportTransactionListTextResource()
)

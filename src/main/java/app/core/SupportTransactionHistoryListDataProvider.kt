/*
 * Loads one page of the credit-history transactions from the injected API service and stores the
 * transaction the driver picks in the selected subcategory flow. selectedSubcategory is lateinit
 * and must be assigned before setSelectedTransaction is called.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.units.supportTransactionHistoryList.network.BalyNetworkSupportTransactionHistoryListApiService
import javax.inject.Inject

class SupportTransactionHistoryListDataProvider @Inject constructor(): DataSourceHolder() {

    @Inject
    lateinit var supportTransactionHistoryListApiService: BalyNetworkSupportTransactionHistoryListApiService

    /** The subcategory the driver writes a ticket about; the picked transaction goes into it. */
    lateinit var selectedSubcategory: kotlinx.coroutines.flow.MutableSharedFlow<cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory>

    /** The ticket the driver writes next is about [transaction]. */
    suspend fun setSelectedTransaction(transaction: Transaction) {
        // Emits a copy of the latest subcategory with relationValue set to the transaction. If
        // lastValue gives null, nothing is emitted.
        selectedSubcategory.lastValue()?.let { selectedSubcategory.emit(it.copy(relationValue = transaction)) }
    }


    suspend fun getTransactions(page: Int): MutableList<Transaction> {

        var transactions: List<Transaction>?

        val creditHistory =

            withDispatcherAndErrorHandler {
                supportTransactionHistoryListApiService.getCreditHistory(page)
            }

        // Null entries are dropped. A missing list leaves transactions null, and the method then
        // returns an empty list.
        transactions = creditHistory.transactionList?.filterNotNull()

        if (transactions != null) {
            return transactions.toMutableList()
        }

        return arrayListOf()
    }

}

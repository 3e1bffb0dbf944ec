package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.units.supportTransactionHistoryList.network.BalyNetworkSupportTransactionHistoryListApiService
import javax.inject.Inject

class SupportTransactionHistoryListDataProvider @Inject constructor(): DataSourceHolder() {

    @Inject
    lateinit var supportTransactionHistoryListApiService: BalyNetworkSupportTransactionHistoryListApiService


    /**
     * A null transaction list in the response yields an empty list, so callers never receive null.
     */
    suspend fun getTransactions(page: Int): MutableList<Transaction> {

        var transactions: List<Transaction>?

        val creditHistory =

            withDispatcherAndErrorHandler {
                supportTransactionHistoryListApiService.getCreditHistory(page)
            }

        transactions = creditHistory.transactionList

        // Each call returns a new mutable copy, and the page number is passed to the API
        // unchanged.
        if (transactions != null) {
            return transactions.toMutableList()
        }

        return arrayListOf()
    }

}

/*
 * Builds the transaction list's Retrofit-style API service from the shared network builder, by
 * interface class.
 */
package app.core

import cab.snapp.driver.support.units.supportTransactionHistoryList.network.BalyNetworkSupportTransactionHistoryListApiService

/** The transaction list's API service. */
object SupportTransactionHistoryListApiModule {
    /**
     * Lets Java callers use this as a static method.
     */
    @JvmStatic
    fun supportTransactionHistoryListApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkSupportTransactionHistoryListApiService =
        networkServiceBuilder.build(BalyNetworkSupportTransactionHistoryListApiService::class.java)
}

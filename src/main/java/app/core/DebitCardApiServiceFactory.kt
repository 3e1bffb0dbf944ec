/*
 * A Provider adapter over the module function, letting the graph request the service lazily.
 */
package app.core

import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService
import javax.inject.Provider

/** Provides the debit card API service (FinancialModule.debitCardApi). */
object DebitCardApiServiceFactory {
    /**
     * builder is read only when get is called, and every get calls the module again; nothing is
     * cached here.
     */
    @JvmStatic
    fun create(builder: Provider<NetworkServiceBuilder>) = Provider<BalyNetworkDebitCardApiService> { FinancialModule.debitCardApi(builder.get()) }
}

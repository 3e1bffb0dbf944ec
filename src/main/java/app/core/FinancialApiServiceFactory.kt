/*
 * Returns a provider whose get calls FinancialModule.financialApi with a builder taken at that
 * moment, so no service is built until one is asked for.
 */
package app.core

import cab.snapp.driver.financial.units.financial.network.BalyNetworkFinancialApiService
import javax.inject.Provider

/** Provides the financial home's API service (FinancialModule.financialApi). */
object FinancialApiServiceFactory {
    @JvmStatic
    fun create(builder: Provider<NetworkServiceBuilder>) = Provider<BalyNetworkFinancialApiService> { FinancialModule.financialApi(builder.get()) }
}

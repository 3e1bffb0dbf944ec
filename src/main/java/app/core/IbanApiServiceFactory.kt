/*
 * Wraps FinancialModule.ibanApi in a Provider; each get() resolves the network builder and calls
 * it again.
 */
package app.core

import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService
import javax.inject.Provider

/** Provides the IBAN API service (FinancialModule.ibanApi). */
object IbanApiServiceFactory {
    @JvmStatic
    fun create(builder: Provider<NetworkServiceBuilder>) = Provider<BalyNetworkIbanApiService> { FinancialModule.ibanApi(builder.get()) }
}

/*
 * A Provider that builds the IBAN repository from the IBAN API service, resolving that service on
 * each get().
 */
package app.core

import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService
import javax.inject.Provider

/** Provides the IBAN repository (FinancialModule.ibanRepository). */
object IbanRepositoryFactory {
    @JvmStatic
    fun create(api: Provider<BalyNetworkIbanApiService>) = Provider<IbanRepository> { FinancialModule.ibanRepository(api.get()) }
}

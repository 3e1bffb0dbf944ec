/*
 * A Provider adapter over the module function, letting the graph request the repository lazily.
 */
package app.core

import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService
import javax.inject.Provider

/** Provides the debit card repository (FinancialModule.debitCardRepository). */
object DebitCardRepositoryFactory {
    /**
     * api is read only when get is called, and every get calls the module again; nothing is cached
     * here.
     */
    @JvmStatic
    fun create(api: Provider<BalyNetworkDebitCardApiService>) = Provider<DebitCardRepository> { FinancialModule.debitCardRepository(api.get()) }
}

/*
 * Calls FinancialModule.getPaymentRepository on each get, reading the config provider at that
 * moment.
 */
package app.core

import javax.inject.Provider

/** Provides the top-up payment settings (FinancialModule.getPaymentRepository). */
object PaymentRepositoryFactory {
    @JvmStatic
    fun create(configManagerApi: Provider<ConfigManagerApi>) = Provider<PaymentRepository> { FinancialModule.getPaymentRepository(configManagerApi.get()) }
}

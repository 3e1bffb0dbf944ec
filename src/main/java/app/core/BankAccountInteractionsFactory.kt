package app.core

import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow

/** Provides what the financial home and its bank accounts unit tell each other (FinancialModule.bankAccountsInteractions). */
object BankAccountInteractionsFactory {
    @JvmStatic
    fun create() = Provider<MutableStateFlow<BankAccountInteractions>> { FinancialModule.bankAccountsInteractions() }
}

package app.core

import cab.snapp.driver.financial.units.iban.api.IbanActions
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Provides what the bank accounts unit tells its IBAN unit (FinancialModule.ibanInteractions). */
object IbanInteractionsFactory {
    @JvmStatic
    fun create() = Provider<MutableSharedFlow<IbanActions>> { FinancialModule.ibanInteractions() }
}

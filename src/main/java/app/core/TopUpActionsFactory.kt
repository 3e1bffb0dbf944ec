package app.core

import cab.snapp.driver.financial.units.topup.api.TopUpActions
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Provides what the top-up unit tells the financial home (FinancialModule.topUpActions). */
object TopUpActionsFactory {
    @JvmStatic
    fun create() = Provider<MutableSharedFlow<TopUpActions>> { FinancialModule.topUpActions() }
}

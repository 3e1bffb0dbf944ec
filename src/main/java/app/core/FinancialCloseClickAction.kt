/*
 * Emits the close action on the interactor's financial actions stream when invoked.
 */
package app.core

import cab.snapp.driver.financial.units.financial.publics.FinancialActions

class FinancialCloseClickAction(private val interactor: FinancialInteractor) {
    suspend operator fun invoke() {
        interactor.financialActions.emit(FinancialActions.ACTION_CLOSE)
    }
}

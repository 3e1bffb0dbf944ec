/*
 * Watches IBAN changes, skipping null emissions, and calls the interactor's ibanSet whenever the
 * data provider then reports an IBAN as set.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class BankAccountsIbanChangesCollector(private val interactor: BankAccountsInteractor) {
    suspend operator fun invoke(scope: CoroutineScope) {
        interactor.dataProvider.ibanChanges().filterNotNull().collect {
            if (interactor.dataProvider.isIbanSet()) {
                interactor.ibanSet()
            }
        }
    }
}

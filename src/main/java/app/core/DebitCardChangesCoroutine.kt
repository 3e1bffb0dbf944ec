/*
 * Casts the presenter's data provider to BankAccountsDataProvider, drops null card changes and
 * passes the rest to DebitCardChangesCollector, suspending while it collects.
 */
package app.core

import kotlinx.coroutines.flow.filterNotNull

class DebitCardChangesCoroutine(private val interactor: BankAccountsPresenter) {
    suspend operator fun invoke() {
        (interactor.dataProvider as BankAccountsDataProvider)
            .debitCardChanges()
            .filterNotNull()
            .collect(DebitCardChangesCollector(interactor))
    }
}

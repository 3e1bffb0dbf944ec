/*
 * Ignores each received card value and calls debitCardSet only when the data provider reports a
 * card as set.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class DebitCardChangesCollector(private val interactor: BankAccountsPresenter) : FlowCollector<DebitCardEntity> {
    override suspend fun emit(value: DebitCardEntity) {
        if (interactor.dataProvider.isDebitCardSet()) interactor.debitCardSet()
    }
}

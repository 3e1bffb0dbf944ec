package app.core;

import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** A new stream of the transaction list's actions to the subcategory detail (no replay). */
public final class TransactionActionsFactory implements Factory<MutableSharedFlow<SupportTransactionHistoryListActions>> {
    public static TransactionActionsFactory create() {
        return new TransactionActionsFactory();
    }

    @Override
    public MutableSharedFlow<SupportTransactionHistoryListActions> get() {
        return SupportSubcategoryDetailModule.transactionActions();
    }
}

package app.core

/** Builds a subcategory's transaction list (to pick the transaction a ticket is about). */
class SupportTransactionHistoryListRouterBuilder(dependency: SupportDependencies2) : CallBuilder<SupportDependencies2>(dependency) {
    override fun build(): TransactionHistoryListRouter =
        SupportTransactionHistoryListComponent(SupportTransactionHistoryListInteractor(), SupportTransactionListUiState(), parentDependency).router()
}

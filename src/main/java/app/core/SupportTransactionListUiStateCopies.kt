package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource

// The transaction list's interactor writes its state under other names than its view reads.

fun SupportTransactionListUiState.copy(texts: SupportTransactionListTextResource) = copy(supportTransactionListTextResource = texts)

fun SupportTransactionListUiState.copy(isReachedEndOfData: Boolean) = copy(endReachedList = isReachedEndOfData)

/** A new page of [transactions]; [page] says whether more follow. */
fun SupportTransactionListUiState.copy(transactions: List<Transaction>, page: Boolean) =
    copy(transactionList = transactionList + transactions, endReachedList = !page, page = this.page + 1)

/*
 * A LazyList content builder that can be passed as a function and adds one lazy item slot per
 * counted transaction.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems

class TransactionListItems(
    val transactions: LazyPagingItems<*>,
    val showDivider: Boolean,
    val onItemTransactionClick: (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(transactions.itemCount) {  }
    }

}

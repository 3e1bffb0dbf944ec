/*
 * Adds items to a lazy list, choosing the item content by an integer kind.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyListBuilder(private val items: List<Any>, private val kind: Int, private val onClick: (Any) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Kinds 0, 1 and 2 each pick their own item content. Any other value renders search
        // results with no keys and a content type.
        when (kind) {
            0 -> scope.items(items.size, itemContent = ChooseBankItemContent(items, onClick))
            1 -> scope.items(items.size, itemContent = TicketItemContent(onClick, items))
            2 -> scope.items(items.size, itemContent = ClosedTicketItemContent(items, onClick))
            else -> scope.items(
                items.size,
                key = null,
                contentType = SearchResultContentType(SearchResultItems, items),
                itemContent = SearchCategoryContent(items, onClick)
            )
        }
    }
}

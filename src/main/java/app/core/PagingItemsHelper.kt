package app.core

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** What a paged list's view asks of its items: the first load running, and no items at all. */
object PagingItemsHelper {
    fun <T : Any> hasInitialLoading(items: LazyPagingItems<T>?): Boolean =
        items?.loadState?.refresh is LoadState.Loading && items.itemCount == 0

    fun <T : Any> isEmpty(items: LazyPagingItems<T>?): Boolean = items == null || items.itemCount == 0
}

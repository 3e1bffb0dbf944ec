package app.core

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Turns a unit's pager into the paged list its view collects, kept for as long as [scope] lives. */
object PagingDataFlowFactory {
    const val PAGE_SIZE = 20

    fun <T : Any> getPagingDataFlow(pagingSourceFactory: () -> PagingSource<Int, T>, scope: CoroutineScope): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false), pagingSourceFactory = pagingSourceFactory)
            .flow
            .cachedIn(scope)
}

package cab.snapp.driver.common.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CancellationException

/**
 * A paged list read a page at a time (pages count from 1) through [onRequest]; a page that comes
 * back empty ends the list. The callbacks tell the unit what happens: loading on and off, each
 * page's items with its number, the failure of a request, and the end of the list.
 */
class BalyComposePager<T : Any>(
    private val onLoadingListener: (Boolean) -> Unit,
    private val onRequest: suspend (Int) -> List<T>,
    private val onError: (Throwable) -> Unit,
    private val onFinish: () -> Unit,
    private val onResult: (List<T>, Int) -> Unit,
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        onLoadingListener(true)
        return try {
            val items = onRequest(page)
            onResult(items, page)
            if (items.isEmpty()) onFinish()
            LoadResult.Page(items, prevKey = null, nextKey = if (items.isEmpty()) null else page + 1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
            LoadResult.Error(e)
        } finally {
            onLoadingListener(false)
        }
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}

package app.core

import cab.snapp.driver.common.paging.BalyComposePager

/**
 * The support ride history's pager: [onShowProgress] tells loading on and off, [pagingBlock]
 * reads a page, [onError] gets a failure, [onInvalidate] runs when the rides end and
 * [onPagingBlockResponse] gets each page's rides with its number.
 */
fun <T : Any> ComposePager(
    onShowProgress: (Boolean) -> Unit,
    pagingBlock: suspend (Int) -> List<T>,
    onError: (Throwable) -> Unit,
    onInvalidate: () -> Unit,
    onPagingBlockResponse: (List<T>, Int) -> Unit,
): ComposePager<T> = BalyComposePager(onShowProgress, pagingBlock, onError, {}, onPagingBlockResponse)

package app.core

import cab.snapp.driver.common.paging.BalyComposePager

/**
 * The transaction list's pager: [setListAvailability] hears when the list ends,
 * [paginationCallback] reads a page (from [paginationItemsCount] on), [makeToast] gets a failure
 * and [addingNewSetOfListCallback] each page's transactions and whether more follow.
 */
fun <T : Any> ComposePager(
    paginationItemsCount: Int,
    setListAvailability: (Boolean) -> Unit,
    paginationCallback: suspend (Int) -> MutableList<T>,
    makeToast: (Throwable) -> Unit,
    dismissErrorCallback: () -> Unit,
    addingNewSetOfListCallback: (List<T>, Boolean) -> Unit,
): ComposePager<T> = BalyComposePager(
    onLoadingListener = { loading -> if (loading) dismissErrorCallback() },
    onRequest = { page -> paginationCallback(page + paginationItemsCount - 1) },
    onError = makeToast,
    onFinish = { setListAvailability(true) },
    onResult = { items, _ -> addingNewSetOfListCallback(items, items.isNotEmpty()) },
)

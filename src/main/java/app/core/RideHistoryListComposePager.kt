package app.core

import cab.snapp.driver.common.paging.BalyComposePager

/**
 * The ride list's pager, from page [inputPage]: [onRequestStarted] tells loading on and off,
 * [request] reads a page, [onRequestFailed] gets a failure, [uiCallback] runs when the rides end
 * and [onRequestDone] gets each page's rides with its number.
 */
fun <T : Any> ComposePager(
    inputPage: Int,
    onRequestStarted: (Boolean) -> Unit,
    request: suspend (Int) -> List<T>,
    onRequestFailed: (Throwable) -> Unit,
    uiCallback: () -> Unit,
    onRequestDone: (List<T>, Int) -> Unit,
): ComposePager<T> = BalyComposePager(onRequestStarted, { page -> request(page + inputPage - 1) }, onRequestFailed, uiCallback, onRequestDone)

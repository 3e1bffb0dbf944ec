/*
 * A coroutine exception handler whose callback takes no action, so any failure it receives stops
 * there.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

import kotlinx.coroutines.CoroutineExceptionHandler

class TuringErrorHandler : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
    if (throwable is DataLayerError) {
        // Failures are swallowed
    }
})

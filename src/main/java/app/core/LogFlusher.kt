package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Moves a stream's entries on; its work runs in the scope it is given.
 */
interface LogFlusher {
    fun init(scope: CoroutineScope)
}

package app.core

/** Runs [block], trying again up to [retry] times in all when it throws; the last failure is thrown. */
suspend fun <T> retryIO(retry: Int, block: suspend () -> T): T {
    repeat(retry - 1) {
        try {
            return block()
        } catch (e: Throwable) {
            if (e is kotlinx.coroutines.CancellationException) throw e
        }
    }
    return block()
}

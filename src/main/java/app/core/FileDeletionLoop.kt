package app.core

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the periodic file deletion loop of [handler] while the given scope is active.
 * @see FileDeletionHandlerImpl
 */
internal class FileDeletionLoop(private val handler: FileDeletionHandlerImpl) {

    /**
     * Launches a batch collection and deletion of files in the handler's scope, then waits before the next round.
     * @see FileDeletionHandlerImpl.batchCollectAndDeleteFiles
     *
     * @param scope the [CoroutineScope] in which this method is running in.
     */
    suspend fun run(scope: CoroutineScope) {
        // The loop ends once the scope is cancelled, checked before each round.
        while (scope.isActive) {
            // The round runs in the handler's scope and isn't awaited, so the two-hour wait starts
            // at once.
            handler.scope.launch { handler.batchCollectAndDeleteFiles() }

            // Wait two hours before the next deletion round
            delay(TimeUnit.HOURS.toMillis(2))
        }
    }

}

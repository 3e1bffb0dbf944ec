/*
 * Finds the entries of a directory that were last modified at least maxAgeHours ago and deletes
 * them on a background coroutine. start scans on the handler's scope, which by default runs on one
 * thread and prints uncaught exceptions. Old entries are added to a shared queue under a lock.
 * Then, if no deletion job is active, a job on Dispatchers.IO empties the queue and deletes the
 * queued files. stop cancels that job and clears it, so the next start can launch a new one.
 */
package app.core

import java.io.File
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class FileDeletionHandler(private val maxAgeHours: Int,
                          internal val scope: CoroutineScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher() + LoggingExceptionHandler(CoroutineExceptionHandler)),) : FileDeletionHandlerApi {

    /**
     * Prints any exception that escapes a coroutine run in the default scope.
     */
    class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("logger_exception:  $exception")
        }
    }

    /**
     * Shared by the scan and the deletion job, so every access is synchronized on this list.
     */
    private val deletionQueue = mutableListOf<File>()
    private var job: Job? = null

    override suspend fun start(file: File) {
        scope.launch {
            val date = Date()

            // A path that is missing or is not a directory queues nothing and launches no deletion
            // job.
            if (file.exists() && file.isDirectory) {

                // listFiles returns null when the directory cannot be read, and then nothing is
                // queued.
                file.listFiles()?.forEach {
                    val diff = date.time - Date(it.lastModified()).time
                    val timeDifference = TimeUnit.MILLISECONDS.toHours(diff)
                    // toHours truncates the difference: with maxAgeHours 24, an entry 25 hours old
                    // gives 25 and is queued, but one 23 hours 59 minutes old gives 23 and is
                    // skipped.
                    if (timeDifference >= maxAgeHours) {
                        synchronized(deletionQueue) { deletionQueue.add(it) }
                    }
                }

                // Deletion is launched only while no active job is held; stop clears the reference so a
                // later start launches again.
                if (job?.isActive != true) {
                    val dispatcherObject: CoroutineDispatcher = Dispatchers.IO
                    // This job runs in its own scope, so cancelling the handler's scope does not
                    // cancel it; only stop does.
                    job = CoroutineScope(dispatcherObject).launch {
                        batchCollectAndDeleteFiles()
                    }
                }
            }
        }
    }

    // Takes a snapshot of the queued files, empties the queue and deletes the snapshot.
    internal fun batchCollectAndDeleteFiles() {
        val files = ArrayList<File>()
        // The copy and the clear happen under one lock, so a file added by a concurrent scan lands
        // either in this batch or in the queue.
        synchronized(deletionQueue) {
            files.addAll(deletionQueue)
            deletionQueue.clear()
        }
        if (files.isNotEmpty()) {
            files.forEach {
                it.delete()
                println("Deleted file: $it")
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }
}

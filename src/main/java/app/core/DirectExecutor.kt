/*
 * Runs each submitted Runnable at once on the calling thread.
 */
package app.core

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) = r.run()
}

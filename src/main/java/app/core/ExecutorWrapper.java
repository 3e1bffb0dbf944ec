/*
 * Executor that wraps each submitted task in LoggingRunnable before passing it to the given
 * service, so an Exception from a task is logged instead of escaping on the worker thread.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {

    public final Executor delegate;

    public ExecutorWrapper(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        Runnable safeCommand = new LoggingRunnable(command);
        delegate.execute(safeCommand);
    }

    public static final class LoggingRunnable implements Runnable {

        public final Runnable delegate;

        public LoggingRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception e) {
                RuntimeLog.e("Executor", "Background execution failure.", e);
            }
        }
    }
}

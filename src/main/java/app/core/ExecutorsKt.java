/*
 * Converts between TaskDispatcher and the java.util.concurrent Executor, unwrapping an object that
 * already came from the other side instead of wrapping it twice. asExecutor returns an
 * ExecutorTaskDispatcher's own executor when it has one, and otherwise wraps the dispatcher in
 * DispatcherExecutor. from(Executor) reverses this by returning the dispatcher held inside a
 * DispatcherExecutor, and otherwise wraps the executor in ExecutorTaskDispatcherImpl.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorsKt {
    public static void CloseableCoroutineDispatcher$annotations() {
    }

    public static final Executor asExecutor(TaskDispatcher taskDispatcher) {
        Executor executor;
        Executor ownExecutor;
        ExecutorTaskDispatcher executorTaskDispatcher = taskDispatcher instanceof ExecutorTaskDispatcher ? (ExecutorTaskDispatcher) taskDispatcher : null;
        // If getExecutor returns null, this also falls back to wrapping, so the result is never
        // null.
        if (executorTaskDispatcher == null || (ownExecutor = executorTaskDispatcher.getExecutor()) == null) {
            executor = new DispatcherExecutor(taskDispatcher);
        } else {
            executor = ownExecutor;
        }
        return executor;
    }

    /**
     * For an ExecutorService argument, Java picks this overload over the Executor one because it
     * is more specific.
     */
    public static final ExecutorTaskDispatcher from(ExecutorService executorService) {
        return new ExecutorTaskDispatcherImpl(executorService);
    }

    public static final TaskDispatcher from(Executor executor) {
        TaskDispatcher dispatcher;
        TaskDispatcher wrappedDispatcher;
        DispatcherExecutor dispatcherExecutor = executor instanceof DispatcherExecutor ? (DispatcherExecutor) executor : null;
        if (dispatcherExecutor == null || (wrappedDispatcher = dispatcherExecutor.dispatcher) == null) {
            dispatcher = new ExecutorTaskDispatcherImpl(executor);
        } else {
            dispatcher = wrappedDispatcher;
        }
        return dispatcher;
    }
}

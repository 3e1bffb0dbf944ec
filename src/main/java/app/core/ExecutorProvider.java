/*
 * Supplies a single-thread executor from Executors, wrapped in ExecutorWrapper and marked
 * @Singleton for injection.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

public abstract class ExecutorProvider {
    @Singleton
    public static Executor provideSingleThreadExecutor() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}

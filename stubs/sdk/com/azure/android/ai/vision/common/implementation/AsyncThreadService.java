// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common.implementation;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.AsyncResult;

/**
 * Runs the SDK's blocking calls off the caller's thread. initialize and shutdown are counted, so the
 * worker pool lives while some caller still holds it; shutdown lets submitted work finish.
 */
public final class AsyncThreadService {
    private static ExecutorService executor;
    private static int users;

    private AsyncThreadService() {
    }

    public static synchronized void initialize() {
        if (users++ == 0 || executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    public static synchronized void shutdown() {
        if (users > 0 && --users == 0) {
            executor.shutdown();
            executor = null;
        }
    }

    public static synchronized <T> AsyncResult<T> submitCompletable(Callable<T> callable) {
        AsyncResult<T> result = new AsyncResult<>(callable);
        executor.execute(result);
        return result;
    }
}

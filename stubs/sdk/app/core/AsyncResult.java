// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import java.util.concurrent.Callable;

/** The future AsyncThreadService hands out; builders and analyzers return it. */
public class AsyncResult<T> extends AsyncOperation<T> {
    public AsyncResult(Callable<T> callable) {
        super(callable);
    }
}

// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** An SDK call running on the SDK's worker threads; get() waits for its result. */
public class AsyncOperation<T> extends FutureTask<T> implements ov<T> {
    public AsyncOperation(Callable<T> callable) {
        super(callable);
    }
}

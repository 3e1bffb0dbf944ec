// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import java.util.concurrent.Future;

/** The result of an asynchronous SDK call (the name the tree gives the SDK's future type). */
public interface ov<T> extends Future<T> {
}

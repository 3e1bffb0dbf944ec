// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

/** Releases an engine handle when the SafeHandle that owns it is closed. */
public interface HandleReleaser {
    void release(long handle);
}

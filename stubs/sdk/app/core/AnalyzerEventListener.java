// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

/** A listener of one of an analyzer's events; sender is the analyzer. */
public interface AnalyzerEventListener {
    void onEvent(Object sender, Object args);
}

// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

/** One of an analyzer's events, as listeners are added to and removed from it. */
public interface q10 {
    void addEventListener(AnalyzerEventListener listener);

    void removeEventListener(AnalyzerEventListener listener);
}

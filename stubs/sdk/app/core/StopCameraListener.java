// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import com.azure.android.ai.vision.faceanalyzer.FaceAnalysisStoppedEventArgs;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzer;

/** Stops the camera when an analyzer's session stops. */
public final class StopCameraListener implements AnalyzerEventListener {
    @Override
    public void onEvent(Object sender, Object args) {
        FaceAnalyzer.onStoppedEvent(sender, (FaceAnalysisStoppedEventArgs) args);
    }
}

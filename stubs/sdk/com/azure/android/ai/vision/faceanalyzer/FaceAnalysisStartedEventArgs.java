// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.android.ai.vision.common.SessionEventArgs;

/** The arguments of the event that fires when an analysis session starts. */
public final class FaceAnalysisStartedEventArgs extends SessionEventArgs {
    public FaceAnalysisStartedEventArgs(SafeHandle handle) {
        super(handle);
    }
}

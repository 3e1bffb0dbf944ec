// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common.implementation;

import com.azure.android.ai.vision.common.Frame;

/** Receives each frame the camera delivers. */
public interface IAndroidCameraSubscriber {
    void onFrame(Frame frame);
}

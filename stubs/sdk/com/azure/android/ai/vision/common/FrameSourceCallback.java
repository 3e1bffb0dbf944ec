// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common;

/** Called when the engine asks a frame source for frames. */
public interface FrameSourceCallback {
    void onCallback(FrameSource source);
}

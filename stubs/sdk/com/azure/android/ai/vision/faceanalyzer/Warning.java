// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

public enum Warning { NONE, TOO_BLURRY, FACE_TOO_DARK, FACE_TOO_BRIGHT, LOW_FIDELITY_FACE_REGION, LOW_FRAME_RATE }

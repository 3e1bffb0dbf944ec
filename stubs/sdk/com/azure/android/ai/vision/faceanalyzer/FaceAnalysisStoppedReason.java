// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

/** The engine reports its stop reason as a number n; the wrapper takes values()[n + 1]. */
public enum FaceAnalysisStoppedReason { ERROR, COMPLETED, CANCELED }

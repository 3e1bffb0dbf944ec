// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

public enum LivenessFailureReason { NONE, FACE_MOUTH_REGION_NOT_VISIBLE, FACE_EYE_REGION_NOT_VISIBLE, EXCESSIVE_IMAGE_BLUR_DETECTED, EXCESSIVE_FACE_BRIGHTNESS, FACE_WITH_MASK_DETECTED, ACTION_NOT_PERFORMED, TIMED_OUT, ENVIRONMENT_NOT_SUPPORTED, FACE_TRACKING_FAILED, UNEXPECTED_CLIENT_ERROR, UNEXPECTED_SERVER_ERROR, UNEXPECTED }

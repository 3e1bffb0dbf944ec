// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

public enum RecognitionFailureReason { NONE, GENERIC_FAILURE, FACE_NOT_FRONTAL, FACE_EYE_REGION_NOT_VISIBLE, EXCESSIVE_FACE_BRIGHTNESS, EXCESSIVE_IMAGE_BLUR_DETECTED, FACE_NOT_FOUND, MULTIPLE_FACE_FOUND, CONTENT_DECODING_ERROR, IMAGE_SIZE_IS_TOO_LARGE, IMAGE_SIZE_IS_TOO_SMALL, UNSUPPORTED_MEDIA_TYPE }

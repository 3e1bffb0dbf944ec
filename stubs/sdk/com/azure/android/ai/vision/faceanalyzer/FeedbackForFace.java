// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

public enum FeedbackForFace { NONE, LOOK_AT_CAMERA, FACE_NOT_CENTERED, MOVE_CLOSER, CONTINUE_TO_MOVE_CLOSER, MOVE_BACK, REDUCE_MOVEMENT, SMILE, ATTENTION_NOT_NEEDED }

// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

/** Whom to recognise a face against: a large person group, one of its persons, or a reference image. */
public final class RecognitionMode {
    private final String largePersonGroupId;
    private final java.util.UUID largePersonGroupPersonId;
    private final com.azure.android.ai.vision.common.VisionSource visionSource;

    public RecognitionMode(String largePersonGroupId, java.util.UUID largePersonGroupPersonId, com.azure.android.ai.vision.common.VisionSource visionSource) {
        this.largePersonGroupId = largePersonGroupId;
        this.largePersonGroupPersonId = largePersonGroupPersonId;
        this.visionSource = visionSource;
    }

    public String getLargePersonGroupId() {
        return largePersonGroupId;
    }

    public java.util.UUID getLargePersonGroupPersonId() {
        return largePersonGroupPersonId;
    }

    public com.azure.android.ai.vision.common.VisionSource getVisionSource() {
        return visionSource;
    }
}

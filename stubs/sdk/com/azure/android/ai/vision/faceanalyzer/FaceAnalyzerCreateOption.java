// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

/** The options an analyzer is created with; each value is the name of its property. */
public enum FaceAnalyzerCreateOption {
    LIVENESS("face.analyzer.create_option.liveness"),
    LIVENESS_WITH_VERIFY("face.analyzer.create_option.liveness_with_verify");

    private final String value;

    FaceAnalyzerCreateOption(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

/** A face recognition or verification outcome as the engine reports it. */
public final class RecognitionResult {
    private RecognitionStatus recognitionStatus = RecognitionStatus.NOT_COMPUTED;
    private RecognitionFailureReason recognitionFailureReason = RecognitionFailureReason.NONE;
    private NotRecognizedReason notRecognizedReason = NotRecognizedReason.NONE;
    private float confidence;
    private String recognizedIdentifier = "";
    private java.util.UUID resultId;

    public RecognitionStatus getRecognitionStatus() {
        return recognitionStatus;
    }

    public void setRecognitionStatus(RecognitionStatus recognitionStatus) {
        this.recognitionStatus = recognitionStatus;
    }

    public RecognitionFailureReason getRecognitionFailureReason() {
        return recognitionFailureReason;
    }

    public NotRecognizedReason getNotRecognizedReason() {
        return notRecognizedReason;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public String getRecognizedIdentifier() {
        return recognizedIdentifier;
    }

    public void setRecognizedIdentifier(String recognizedIdentifier) {
        this.recognizedIdentifier = recognizedIdentifier;
    }

    public java.util.UUID getResultId() {
        return resultId;
    }

    public void setResultId(java.util.UUID resultId) {
        this.resultId = resultId;
    }
}

// Stand-in for a part of the Azure AI Vision Face SDK for Android (its Java layer; the SDK is not
// served by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.faceanalyzer;

/** A face liveness outcome as the engine reports it. */
public final class LivenessResult {
    private LivenessStatus livenessStatus = LivenessStatus.NOT_COMPUTED;
    private LivenessFailureReason livenessFailureReason = LivenessFailureReason.NONE;
    private java.util.UUID resultId;
    private int serviceResponseStatusCode;

    public LivenessStatus getLivenessStatus() {
        return livenessStatus;
    }

    public void setLivenessStatus(LivenessStatus livenessStatus) {
        this.livenessStatus = livenessStatus;
    }

    public LivenessFailureReason getLivenessFailureReason() {
        return livenessFailureReason;
    }

    public void setLivenessFailureReason(LivenessFailureReason livenessFailureReason) {
        this.livenessFailureReason = livenessFailureReason;
    }

    public java.util.UUID getResultId() {
        return resultId;
    }

    public void setResultId(java.util.UUID resultId) {
        this.resultId = resultId;
    }

    public void setServiceResponseStatusCode(int serviceResponseStatusCode) {
        this.serviceResponseStatusCode = serviceResponseStatusCode;
    }
}

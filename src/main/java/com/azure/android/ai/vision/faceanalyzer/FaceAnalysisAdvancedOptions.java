package com.azure.android.ai.vision.faceanalyzer;

import java.util.HashMap;
import java.util.Map;

public final class FaceAnalysisAdvancedOptions{

    /**
     * These defaults are kept apart from the typed fields below. The setters never write to this
     * map, and FaceAnalysisOptions.setAdvancedOptions reads only the typed fields. The
     * double-brace initializer makes an anonymous HashMap subclass.
     */
    private Map<String, String> options = new HashMap<String, String>(){{
        put("recognitionThreshold", "0.4");
        put("waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds", "30000");
        put("livenessOperationMode", "PASSIVE");
    }};

    /**
     * Null means not set, and FaceAnalysisOptions then writes an empty string for it.
     */
    private Float recognitionThreshold;
    private LivenessOperationMode livenessOperationMode;
    /**
     * This is a primitive, so it starts at 0. It is always written, even when it was never set.
     */
    private long waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds;

    /**
     * get the Liveness Operation Mode
     * @return LivenessOperationMode
     */
    public LivenessOperationMode getLivenessOperationMode() {
        return livenessOperationMode;
    }

    /**
     *  get the options
     * @return Map
     */
    public Map<String, String> getOptions() {
        return options;
    }

    /**
     * Get recognition threshold.
     * @return recognitionThreshold
     */
    public Float getRecognitionThreshold() {
        return recognitionThreshold;
    }

    /**
     * Get waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds.
     * @return waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds
     */
    public long getWaitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds() {
        return waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds;
    }

    /**
     * Set the Liveness Operation Mode
     * @param livenessOperationMode livenessOperationMode
     */
    public void setLivenessOperationMode(LivenessOperationMode livenessOperationMode) {
        this.livenessOperationMode = livenessOperationMode;
    }

    /**
     * Sets recognition threshold.
     * @param recognitionThreshold recognitionThreshold
     */
    public void setRecognitionThreshold(Float recognitionThreshold) {
        this.recognitionThreshold = recognitionThreshold;
    }

    /**
     * Sets wait for face tracking timeout during analyze once in milliseconds.
     * @param waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds
     */
    public void setWaitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds(long waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds) {
        this.waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds = waitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds;
    }

}

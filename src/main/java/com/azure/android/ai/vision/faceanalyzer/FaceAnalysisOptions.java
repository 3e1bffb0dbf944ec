/*
 * Collects face-analysis settings as string properties in a native property collection created at
 * construction, and keeps the vision source used as the recognition target. Each setter converts
 * its typed input to text and writes it under a FaceAnalysisOption key through setProperty.
 * Closing releases both the property collection and the stored vision source, so neither may be
 * used afterwards.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.android.ai.vision.common.PropertyCollection;
import com.azure.android.ai.vision.common.VisionSource;

/**
 * FaceAnalysisOptions.
 */
public final class FaceAnalysisOptions implements AutoCloseable {
    private PropertyCollection propertyCollection;
    private final String PROPERTY_NAME = "face.analyzer.method_option";
    private VisionSource visionSource;

    /**
     * Constructor.
     */
    public FaceAnalysisOptions() {
        // The new native properties handle is owned by the collection and released when close
        // closes it.
        SafeHandle propertyHandle = PropertiesJNI.createPropertiesHandle();
        this.propertyCollection = new PropertyCollection(propertyHandle);
    }

    private void setProperty(String name, String value) {
        // Null is stored as an empty string, so a missing value and an empty one read back the
        // same.
        this.propertyCollection.setProperty(name, (value == null) ? "" : value);
    }

    /**
     * @see AutoCloseable#close()
     */
    @Override
    public void close() throws Exception {
        // Both fields are nulled after closing, so a repeated close does nothing.
        if (this.propertyCollection != null) {
            this.propertyCollection.close();
            this.propertyCollection = null;
        }

        if (this.visionSource != null) {
            this.visionSource.close();
            this.visionSource = null;
        }
    }

    /**
     * Gets the properties set for face analysis.
     *
     * @return properties
     */
    public final PropertyCollection getProperties() {
        return this.propertyCollection;
    }

    /**
     * get face identification target.
     * @return VisionSource
     */
    public final VisionSource getRecognitionTargetVisionSource() {
        return this.visionSource;
    }

    /**
     * Set the advanced options.
     *
     * @param advancedOptions Advanced options.
     */
    public void setAdvancedOptions(FaceAnalysisAdvancedOptions advancedOptions) {
        // A null threshold is written as an empty string; otherwise it is written as its float
        // text, so 0.4f gives "0.4". The liveness mode is written as the string form of its
        // getValue result, or as empty if the mode is null.
        setProperty(FaceAnalysisOption.ADVANCED_OPTION_RECOGNITION_THRESHOLD,
                advancedOptions.getRecognitionThreshold() == null ? "" : String.valueOf(advancedOptions.getRecognitionThreshold()));

        setProperty(FaceAnalysisOption.ADVANCED_OPTION_LIVENESS_OPERATION_MODE,
                advancedOptions.getLivenessOperationMode() == null ? "" : String.valueOf(advancedOptions.getLivenessOperationMode().getValue()));

        // The timeout is a primitive long, so it is always written; if its setter was never
        // called, the options object sends "0".
        setProperty(FaceAnalysisOption.ADVANCED_OPTION_TRACKING_TIMEOUT_DURING_ANALYZE_ONCE_IN_MILLISECONDS,
                String.valueOf(advancedOptions.getWaitForFaceTrackingTimeoutDuringAnalyzeOnceInMilliseconds()));
    }

    /**
     * Sets face selection mode.
     *
     * @param faceSelectionMode acceptable face selection modes
     */
    public void setFaceSelectionMode(FaceSelectionMode faceSelectionMode) {
        // The mode is sent as its integer value in decimal text.
        String propertyVal = Integer.toString(faceSelectionMode.getValue());
        setProperty(FaceAnalysisOption.FACE_SELECTION_MODE, propertyVal);
    }

    /**
     * Set recognition mode to find specific faces.
     *
     * @param recognitionMode Recognition mode.
     */
    public void setRecognitionMode(RecognitionMode recognitionMode) {
        setProperty(FaceAnalysisOption.RECOGNITION_SEARCH_SCOPE_PERSONGROUPID,
                recognitionMode.getLargePersonGroupId());
        // Person ids are written only when present. The group id above is always written, as an
        // empty string if it is null.
        if (recognitionMode.getLargePersonGroupPersonId() != null) {
            setProperty(FaceAnalysisOption.RECOGNITION_SEARCH_SCOPE_PERSONIDS,
                    recognitionMode.getLargePersonGroupPersonId().toString());
        }

        // The source is kept and later closed by close, so this object takes over its release.
        this.visionSource = recognitionMode.getVisionSource();
    }
}

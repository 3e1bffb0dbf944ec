package com.azure.android.ai.vision.faceanalyzer;

import java.util.Vector;

/**
 * A plain holder filled by FaceAnalyzedResult. Every field stays null until it is set. The files
 * vector is stored and returned as the same reference.
 */
public final class FaceAnalyzedDetails {
    private String digest;
    private String faceId;
    private Vector<FaceAnalyzedDetailsFile> files;
    private String metadata;
    private String telemetry;

    /**
     * Constructor.
     */
    public FaceAnalyzedDetails() {
    }

    /**
     * Get digest data.
     * @return String
     */
    public final String getDigest() {
        return this.digest;
    }

    /**
     * Get the face id.
     * @return String
     */
    public final String getFaceId() {
        return this.faceId;
    }

    /**
     * Get the files.
     * @return Vector
     */
    public final Vector<FaceAnalyzedDetailsFile> getFiles() {
        return this.files;
    }

    /**
     * Get the metadata.
     * @return String
     */
    public final String getMetadata() {
        return this.metadata;
    }

    /**
     * Get the telemetry details.
     * @return String
     */
    public final String getTelemetry() {
        return this.telemetry;
    }

    public final void setDigest(String digest) {
        this.digest = digest;
    }

    public final void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public final void setFiles(Vector<FaceAnalyzedDetailsFile> files) {
        this.files = files;
    }

    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public final void setTelemetry(String telemetry) {
        this.telemetry = telemetry;
    }
}

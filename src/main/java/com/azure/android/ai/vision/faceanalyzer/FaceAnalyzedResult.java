/*
 * Builds a face analysis result from a native result handle. At construction it reads the result's
 * properties and frame, parses the face.result.json property into AnalyzedFace objects, and
 * gathers liveness data into a FaceAnalyzedDetails. The getters then only return these prepared
 * fields. The object owns the handle, the property collection and the frame reader, and close
 * releases all three.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionResultJNI;
import com.azure.android.ai.vision.common.FrameReader;
import com.azure.android.ai.vision.common.PropertyCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import app.core.JsonNode;

/**
 * FaceAnalyzedResult class.
 */
public final class FaceAnalyzedResult implements AutoCloseable {
    /**
     * Owned by this result; close releases it after the objects obtained from it.
     */
    private SafeHandle resultHandle;
    private PropertyCollection propertyCollection;
    private FaceAnalyzedDetails faceAnalyzedDetails;
    /**
     * Stays null when the JSON property is empty. Because exceptions during parsing are caught and
     * ignored, it may hold only the faces built before a failure.
     */
    private Collection<AnalyzedFace> faces;
    private FrameReader frameReference;

    /**
     * The Constructor.
     * @param handle SafeHandle.
     */
    public FaceAnalyzedResult(SafeHandle handle) {
        this.resultHandle = handle;
        SafeHandle propertiesHandle = VisionResultJNI.getPropertiesHandle(handle);
        this.propertyCollection = new PropertyCollection(propertiesHandle);
        this.frameReference = FrameReader.fromResult(handle);

        String facesJsonString = this.getProperties().getProperty("face.result.json");
        if (!facesJsonString.equals("")) {
            try {
                JsonNode facesJson = JsonNode.Parse(facesJsonString);
                try {
                    this.faces = new ArrayList<>();
                    for (int i = 0; i < facesJson.count(); i++) {
                        AnalyzedFace faceResult = new AnalyzedFace(facesJson.get(i));
                        this.faces.add(faceResult);
                        // Only the first face with a non-null digest creates the details object
                        // and supplies its digest; later digests are ignored.
                        if ((faceResult.getDigest() != null) && (this.faceAnalyzedDetails == null)) {
                            this.faceAnalyzedDetails = new FaceAnalyzedDetails();
                            this.faceAnalyzedDetails.setDigest(faceResult.getDigest());
                        }
                    }

                    // Runs after the faces loop, so a details object already created for a digest
                    // is reused for the liveness data.
                    this.createLivenessPayload();
                } finally {
                    // The parsed JSON is closed whether or not building the faces succeeds.
                    if (facesJson != null) {
                        facesJson.close();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    private final void createLivenessPayload() {
        // Liveness data is gathered only when the liveness_meta property is non-empty.
        if (!this.getProperties().getProperty("liveness_meta").isEmpty()) {
            if (this.faceAnalyzedDetails == null) {
                this.faceAnalyzedDetails = new FaceAnalyzedDetails();
            }
            // Indexes 0 to 99 are tried in order, and the loop stops at the first index with a
            // non-blank file name whose binary data is present, so at most one file is recorded.
            // For example, if index 0 has a blank name and index 1 has a name and data, index 1's
            // file is stored.
            for (int i = 0; i < 100; i++) {
                String fileName = this.getProperties().getProperty("liveness_filename_" + i);
                if (fileName != null && !fileName.trim().isEmpty()) {
                    // Face id, telemetry and metadata are copied for any non-blank name, even when
                    // the data at that index turns out to be null.
                    this.faceAnalyzedDetails.setFaceId(this.getProperties().getProperty("face_id"));
                    this.faceAnalyzedDetails.setTelemetry(this.getProperties().getProperty("liveness_telemetry"));
                    this.faceAnalyzedDetails.setMetadata(this.getProperties().getProperty("liveness_meta"));
                    Vector<FaceAnalyzedDetailsFile> faceAnalyzedDetailsFiles = new Vector<>();
                    byte[] imageBinary = PropertiesJNI.getPropertyBinary(this.getProperties().getHandle(), 0, "liveness_filedata_" + i);

                    if (imageBinary != null) {
                        FaceAnalyzedDetailsFile faceAnalyzedDetailsFile = new FaceAnalyzedDetailsFile();
                        faceAnalyzedDetailsFile.setFileName(fileName);
                        faceAnalyzedDetailsFile.setFileData(imageBinary);
                        faceAnalyzedDetailsFiles.add(faceAnalyzedDetailsFile);
                        // A new vector holding just this file replaces any earlier list.
                        this.faceAnalyzedDetails.setFiles(faceAnalyzedDetailsFiles);
                        break;
                    }
                }
            }
        }
    }

    /**
     * @see AutoCloseable#close()
     */
    @Override
    public void close() throws Exception {
        // The property collection and frame reader are released before the result handle they were
        // obtained from. Each field is nulled, so a second close does nothing.
        if (this.propertyCollection != null) {
            this.propertyCollection.close();
            this.propertyCollection = null;
        }

        if (this.frameReference != null) {
            this.frameReference.close();
            this.frameReference = null;
        }

        if (this.resultHandle != null) {
            this.resultHandle.close();
            this.resultHandle = null;
        }
    }

    /**
     * Get details object.
     *
     * @return Details
     */
    public final FaceAnalyzedDetails getDetails() {
        return this.faceAnalyzedDetails;
    }

    /**
     * Get the detected faces.
     * @return Collection
     */
    public final Collection<AnalyzedFace> getFaces() {
        return this.faces;
    }

    /**
     * Get the frame reference.
     * @return FrameReader
     */
    public final FrameReader getFrameReference() {
        return this.frameReference;
    }

    /**
     * Get the result handle
     * @return SafeHandle
     */
    public final SafeHandle getHandle() {
        return this.resultHandle;
    }

    /**
     * Get the result specific properties.
     * @return PropertyCollection
     */
    public final PropertyCollection getProperties() {
        return this.propertyCollection;
    }
}

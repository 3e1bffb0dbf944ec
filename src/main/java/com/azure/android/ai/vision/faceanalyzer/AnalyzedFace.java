/*
 * Represents one face of a completed analysis, built by passing its JSON node to the FaceResults
 * base.
 */
package com.azure.android.ai.vision.faceanalyzer;

import app.core.JsonNode;

public class AnalyzedFace extends FaceResults {

    /**
     * The constructor.
     * @param jsonNode JsonNode.
     */
    public AnalyzedFace(JsonNode jsonNode) {
        super(jsonNode);
    }
}

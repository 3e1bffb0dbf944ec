/*
 * Holds one analyzed face's results; every field is optional and defaults to null.
 */
package app.core

import java.util.UUID

data class AnalyzedFaceInfo(
    val faceUuid: UUID? = null,
    val recognitionResultInfo: RecognitionResultInfo? = null,
    val livenessResultInfo: LivenessResultInfo? = null,
    val boundingBoxInfo: BoundingBoxInfo? = null
)

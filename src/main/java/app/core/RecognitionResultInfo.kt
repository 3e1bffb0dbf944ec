/*
 * Carries one face-recognition outcome. Every field defaults to null, so a result can be built
 * from only the values that are known.
 */
package app.core

import app.galdeto.faceid.data.dataSource.model.local.recognizeModels.NotRecognizedInfoReason
import app.galdeto.faceid.data.dataSource.model.local.recognizeModels.RecognitionFailureReasonInfo
import app.galdeto.faceid.data.dataSource.model.local.recognizeModels.RecognitionStatusInfo
import java.util.UUID

/**
 * Status and the two reason fields are independent, and nothing here enforces which combination is
 * set.
 */
data class RecognitionResultInfo(
    val recognizedIdentifier: String? = null,
    val resultId: UUID? = null,
    val confidence: Float? = null,
    val recognitionStatusInfo: RecognitionStatusInfo? = null,
    val recognitionFailureReasonInfo: RecognitionFailureReasonInfo? = null,
    val notRecognizedReasonInfo: NotRecognizedInfoReason? = null
)

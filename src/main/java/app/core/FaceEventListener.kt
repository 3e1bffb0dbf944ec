/*
 * Turns one analyzer event into one callback per face, in the app's own face types, with kind
 * choosing the branch. callback is stored with an unknown parameter type, so each branch casts it
 * to the type its kind implies. If args is not the event type that kind expects, the cast on args
 * throws a ClassCastException.
 */
package app.core

import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzedEventArgs
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzingEventArgs

/**
 * Hands the app's side of the analyzer's events to [callback]: with [kind] 0 each face being
 * analyzed (an AnalyzingFaceInfo), otherwise each analyzed face (an AnalyzedFaceInfo).
 */
class FaceEventListener(private val callback: Function1<*, Unit>, private val kind: Int) : AnalyzerEventListener {
    @Suppress("UNCHECKED_CAST")
    override fun onEvent(sender: Any?, args: Any?) {
        if (kind == 0) {
            val faces = (args as FaceAnalyzingEventArgs).result.faces
            faces.forEach { (callback as (AnalyzingFaceInfo) -> Unit)(AnalyzingFaceMapper.mapToAnalyzingFaceInfo(it)) }
        } else {
            // The analyzed list may be null, and it is then read as empty. The analyzing branch
            // takes its list as it comes.
            val faces = (args as FaceAnalyzedEventArgs).result.faces.orEmpty()
            // Each optional part of a face (recognition, liveness and bounding box) stays null
            // when the SDK gives none. The box is copied as left, top, width and height.
            faces.forEach { face ->
                (callback as (AnalyzedFaceInfo) -> Unit)(
                    AnalyzedFaceInfo(
                        faceUuid = face.faceUuid,
                        recognitionResultInfo = face.recognitionResult?.let { RecognitionMapper.mapToRecognitionResult(it) },
                        livenessResultInfo = face.livenessResult?.let { LivenessMapper.mapToLivenessResultInfo(it) },
                        boundingBoxInfo = face.boundingBox?.let { BoundingBoxInfo(it.left, it.top, it.width, it.height) },
                    )
                )
            }
        }
    }
}

/*
 * Declares the face check's suspending operations: verifying the selfie, checking or restarting a
 * scan by file id, starting the camera scan, and releasing its resources.
 */
package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

/** The face check's operations, as its commands run them. */
interface FacialAnalysisProcessor {
    suspend fun verify(imagePath: String, deviceId: String): FaceResult

    suspend fun livenessCheck(fileId: String): LivenessCheckResult

    suspend fun livenessRestart(fileId: String): FaceResult

    /**
     * Both listeners receive the analyzer's reports while the scan runs on surfaceView.
     */
    suspend fun startLivenessCheck(
        activity: Activity,
        token: String,
        surfaceView: SurfaceView,
        lifecycleOwner: LifecycleOwner,
        analyzedListener: (AnalyzedFaceInfo) -> Unit,
        analyzingListener: (AnalyzingFaceInfo) -> Unit,
    )

    suspend fun removeLivenessResource()
}

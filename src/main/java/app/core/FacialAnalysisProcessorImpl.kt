/*
 * Carries out each face check operation by passing its arguments unchanged to the face liveness
 * service and returning that service's answer, so results and failures come from the service.
 */
package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

/** Runs the face check's operations on its data. */
class FacialAnalysisProcessorImpl(private val faceLivenessService: FaceLivenessService) : FacialAnalysisProcessor {
    override suspend fun verify(imagePath: String, deviceId: String): FaceResult = faceLivenessService.verifyImage(imagePath, deviceId)

    override suspend fun livenessCheck(fileId: String): LivenessCheckResult = faceLivenessService.livenessCheck(fileId)

    override suspend fun livenessRestart(fileId: String): FaceResult = faceLivenessService.livenessRestart(fileId)

    override suspend fun startLivenessCheck(
        activity: Activity,
        token: String,
        surfaceView: SurfaceView,
        lifecycleOwner: LifecycleOwner,
        analyzedListener: (AnalyzedFaceInfo) -> Unit,
        analyzingListener: (AnalyzingFaceInfo) -> Unit,
    ) {
        // The listeners are passed in the interface's order, analyzed before analyzing. The
        // command class takes them the other way round, so both orders must be kept in step.
        faceLivenessService.startLivenessCheck(activity, token, surfaceView, lifecycleOwner, analyzedListener, analyzingListener)
    }

    override suspend fun removeLivenessResource() {
        faceLivenessService.removeLivenessResource()
    }
}

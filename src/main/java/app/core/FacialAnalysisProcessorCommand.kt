package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

/**
 * The face check's operations as the units call them; each runs its command on the processor. The
 * scans restarted so far are counted: a scan check asks how many there were.
 */
class FacialAnalysisProcessorCommand(private val processor: FacialAnalysisProcessor) {
    private var restarts = 0

    suspend fun verifyCommend(imagePath: String, deviceId: String): FaceResult =
        FacialAnalysisOperationCommand.Verify(imagePath, deviceId).execute(processor)

    suspend fun livenessCheckCommend(fileId: String): LivenessCheckResult =
        FacialAnalysisOperationCommand.LivenessCheck(fileId).execute(processor)

    suspend fun livenessRestart(fileId: String): FaceResult =
        FacialAnalysisOperationCommand.LivenessRestart(fileId).execute(processor).also { restarts++ }

    suspend fun startLivenessCheckCommend(
        activity: Activity,
        token: String,
        surfaceView: SurfaceView,
        lifecycleOwner: LifecycleOwner,
        analyzingListener: (AnalyzingFaceInfo) -> Unit,
        analyzedListener: (AnalyzedFaceInfo) -> Unit,
    ): EmptyResult = FacialAnalysisOperationCommand.StartLivenessCheck(
        activity, token, surfaceView, lifecycleOwner, analyzedListener, analyzingListener,
    ).execute(processor)

    suspend fun removeLivenessResource(): EmptyResult = FacialAnalysisOperationCommand.RemoveLivenessResource.execute(processor)

    /** Hands [onSuccess] the number of scans restarted in this check. */
    fun getTotalRetryCount(onSuccess: (Int?) -> Unit, onFailure: (Throwable) -> Unit) {
        runCatching { restarts }.fold(onSuccess, onFailure)
    }
}

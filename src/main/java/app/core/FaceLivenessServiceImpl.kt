/*
 * Forwards each FaceLivenessService call to one of two remote sources and adds no logic of its
 * own. verifyImage goes to remoteImageDataSource, while starting, checking, restarting and
 * removing the liveness resource go to remoteLivenessDataSource.
 */
package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

/** The face check's data: the selfie goes to the backend, the live scan to the vision SDK and the backend. */
class FaceLivenessServiceImpl(
    private val remoteImageDataSource: RemoteImageDataSource,
    private val remoteLivenessDataSource: RemoteLivenessDataSource,
) : FaceLivenessService {
    override suspend fun livenessCheck(fileId: String): LivenessCheckResult = remoteLivenessDataSource.livenessCheck(fileId)

    override suspend fun livenessRestart(fileId: String): FaceResult = remoteLivenessDataSource.livenessRestart(fileId)

    override suspend fun removeLivenessResource() = remoteLivenessDataSource.removeLivenessResource()

    /**
     * Both callbacks are handed on unchanged; the liveness source decides when they fire.
     */
    override suspend fun startLivenessCheck(
        activity: Activity,
        token: String,
        surfaceView: SurfaceView,
        lifecycleOwner: LifecycleOwner,
        onFaceAnalyzed: (AnalyzedFaceInfo) -> Unit,
        onFaceAnalyzing: (AnalyzingFaceInfo) -> Unit,
    ) = remoteLivenessDataSource.startLiveness(activity, token, surfaceView, lifecycleOwner, onFaceAnalyzed, onFaceAnalyzing)

    override suspend fun verifyImage(localPath: String, deviceId: String): FaceResult = remoteImageDataSource.verifyImage(localPath, deviceId)
}

package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

/** The face check's data: the selfie goes to the backend, the live scan to the vision SDK and the backend. */
class FaceLivenessServiceImpl(
    private val remoteImageDataSource: RemoteImageDataSource,
    private val remoteLivenessDataSource: RemoteLivenessDataSource,
) : FaceLivenessService {
    override suspend fun livenessCheck(localPath: String): LivenessCheckResult = remoteLivenessDataSource.livenessCheck(localPath)

    override suspend fun livenessRestart(localPath: String): FaceResult = remoteLivenessDataSource.livenessRestart(localPath)

    override suspend fun removeLivenessResource() = remoteLivenessDataSource.removeLivenessResource()

    override suspend fun startLivenessCheck(
        activity: Activity,
        str: String,
        surfaceView: SurfaceView,
        lifecycleOwner: LifecycleOwner,
        onFaceAnalyzed: (AnalyzedFaceInfo) -> Unit,
        onFaceAnalyzing: (AnalyzingFaceInfo) -> Unit,
    ) = remoteLivenessDataSource.startLiveness(activity, str, surfaceView, lifecycleOwner, onFaceAnalyzed, onFaceAnalyzing)

    override suspend fun verifyImage(localPath: String, str: String): FaceResult = remoteImageDataSource.verifyImage(localPath, str)
}

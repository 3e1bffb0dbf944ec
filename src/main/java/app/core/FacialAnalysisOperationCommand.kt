/*
 * Wraps each face-analysis request as a command object that holds its arguments and forwards them
 * to the matching FacialAnalysisProcessor method when executed. The second type parameter fixes
 * each command's result type, so a caller gets LivenessCheckResult, FaceResult or EmptyResult
 * without casting. Commands whose processor call yields no value return EmptyResult.
 */
package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

sealed class FacialAnalysisOperationCommand<Processor, commandFaceCheckResult> {

  /**
   * Internal and suspend, so only code in this module can run a command, and only from a
   * coroutine.
   */
  internal abstract suspend fun execute(processor: Processor): commandFaceCheckResult

  data class LivenessCheck(
    val fileId: String
  ) : FacialAnalysisOperationCommand<FacialAnalysisProcessor, LivenessCheckResult>() {
    override suspend fun execute(processor: FacialAnalysisProcessor): LivenessCheckResult {
      return processor.livenessCheck(fileId)
    }
  }

  data class Verify(
    val imagePath: String,
    val deviceId: String
  ) : FacialAnalysisOperationCommand<FacialAnalysisProcessor, FaceResult>() {
    override suspend fun execute(processor: FacialAnalysisProcessor): FaceResult {
      return processor.verify(imagePath, deviceId)
    }
  }

  data class StartLivenessCheck(
    val activity: Activity,
    val token: String,
    val surfaceView: SurfaceView,
    val lifecycleOwner: LifecycleOwner,
    val analyzedListener: (data: AnalyzedFaceInfo) -> Unit,
    val analyzingListener: (data: AnalyzingFaceInfo) -> Unit
  ) : FacialAnalysisOperationCommand<FacialAnalysisProcessor, EmptyResult>() {
    override suspend fun execute(processor: FacialAnalysisProcessor): EmptyResult {
      processor.startLivenessCheck(
        activity,
        token,
        surfaceView,
        lifecycleOwner,
        analyzedListener,
        analyzingListener
      )
      // Returns as soon as startLivenessCheck returns; the processor alone decides when the two
      // listeners are invoked.
      return EmptyResult
    }
  }

  data class LivenessRestart(
    val fileId: String
  ) : FacialAnalysisOperationCommand<FacialAnalysisProcessor, FaceResult>() {
    override suspend fun execute(processor: FacialAnalysisProcessor): FaceResult {
      return processor.livenessRestart(fileId)
    }
  }

  /**
   * A singleton object, because this command carries no arguments.
   */
  object RemoveLivenessResource : FacialAnalysisOperationCommand<FacialAnalysisProcessor, EmptyResult>() {
    override suspend fun execute(processor: FacialAnalysisProcessor): EmptyResult {
      processor.removeLivenessResource()
      return EmptyResult
    }
  }
}

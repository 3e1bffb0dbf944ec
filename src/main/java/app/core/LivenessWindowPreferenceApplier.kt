/*
 * Runs two coroutines side by side on the scan scope: a one-minute timer that fails the scan, and
 * the scan itself, whose analysed face is handled in a new coroutine. Every outcome ends in fail
 * or in the success or retry callback, and each outcome path cancels the timer first. The
 * callbacks are held weakly, and a collected one is simply not called.
 */
package app.core

import android.app.Activity
import android.view.SurfaceView
import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessFailureReasonInfo
import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessStatusInfo
import java.lang.ref.WeakReference
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts one live face scan in the hosting activity and reports how it went: a live face that the
 * backend verifies (or sends to manual review) ends in success with the file's code; a scan that
 * found no face asks for a retry; anything else, or no result within a minute, is a failure.
 */
class LivenessWindowPreferenceApplier(
    private val livenessCoroutineScope: CoroutineScope,
    private val weakSurfaceView: WeakReference<SurfaceView>,
    private val weakLivenessLifecycle: WeakReference<LifecycleOwnerImpl>,
    private val weakFacialAnalysisProcessorCommand: FacialAnalysisProcessorCommand,
    private val weakLivenessToken: String,
    private val weakFileId: String,
    private val weakOnRetryCallBack: WeakReference<(String) -> Unit>,
    private val weakOnAnalysisCallBack: WeakReference<(Boolean) -> Unit>,
    private val weakOnFailureCallBack: WeakReference<(Throwable) -> Unit>,
    private val weakOnSuccessCallBack: WeakReference<(String) -> Unit>,
) : PreferencesApplier {
    /**
     * Set by apply; cancelled as soon as a face is analysed or a failure is reported.
     */
    private var timeout: Job? = null

    /**
     * Routes an exception thrown in the scan or result coroutines to fail.
     */
    private val onError = CoroutineExceptionHandler { _, throwable -> fail(throwable) }

    override fun apply(activity: Activity) {
        // If the surface view or lifecycle is already gone, apply returns without starting
        // anything, so no callback fires.
        val surfaceView = weakSurfaceView.get() ?: return
        val lifecycle = weakLivenessLifecycle.get() ?: return
        timeout = livenessCoroutineScope.launch {
            delay(RESULT_TIMEOUT)
            fail(TimeoutException("No liveness result in $RESULT_TIMEOUT ms"))
        }
        // Analysis is flagged as true before the scan starts.
        livenessCoroutineScope.launch(onError) {
            weakOnAnalysisCallBack.get()?.invoke(true)
            // onAnalyzed suspends on the backend check, so the analysed listener launches it in a
            // new coroutine with the same handler.
            weakFacialAnalysisProcessorCommand.startLivenessCheckCommend(
                activity,
                weakLivenessToken,
                surfaceView,
                lifecycle,
                analyzingListener = {},
                analyzedListener = { face -> livenessCoroutineScope.launch(onError) { onAnalyzed(face) } },
            )
        }
    }

    private suspend fun onAnalyzed(face: AnalyzedFaceInfo) {
        timeout?.cancel()
        val liveness = face.livenessResultInfo
        when {
            liveness?.livenessStatusInfo == LivenessStatusInfo.LIVE -> {
                val check = weakFacialAnalysisProcessorCommand.livenessCheckCommend(weakFileId)
                // Manual review counts as success too; for example, verified false but needManual
                // true still hands back the file id.
                if (check.verified || check.needManual) {
                    weakOnSuccessCallBack.get()?.invoke(weakFileId)
                } else {
                    fail(IllegalStateException("The face was not verified"))
                }
            }
            // A scan that timed out on the device goes to retry with the file id rather than
            // failing.
            liveness?.livenessFailureReasonInfo == LivenessFailureReasonInfo.TIMED_OUT -> weakOnRetryCallBack.get()?.invoke(weakFileId)
            else -> fail(IllegalStateException("Liveness ${liveness?.livenessStatusInfo}: ${liveness?.livenessFailureReasonInfo}"))
        }
    }

    private fun fail(throwable: Throwable) {
        timeout?.cancel()
        weakOnFailureCallBack.get()?.invoke(throwable)
    }

    private companion object {
        const val RESULT_TIMEOUT = 60_000L
    }
}

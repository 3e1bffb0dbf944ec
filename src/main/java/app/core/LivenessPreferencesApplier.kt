/*
 * Starts the liveness check in the given activity on the interactor's scope. Loading is signalled
 * first, then each analyzing and analyzed face is passed to the weakly held listeners.
 */
package app.core

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Views, lifecycle and callbacks are held weakly so this applier does not keep them alive; a
 * collected callback is skipped without notice.
 */
class LivenessPreferencesApplier(
    val interactorScope: CoroutineScope,
    val surfaceView: WeakReference<SurfaceView?>,
    val livenessLifecycle: WeakReference<LifecycleOwner?>,
    val facialAnalysisProcessorCommand: FacialAnalysisProcessorCommand,
    val token: String,
    val analyzedListener: WeakReference<((AnalyzedFaceInfo?) -> Unit)?>,
    val analyzingFaceInfo: WeakReference<((AnalyzingFaceInfo?) -> Unit)?>,
    val error: WeakReference<(() -> Unit)?>,
    val loading: WeakReference<(() -> Unit)?>
) : PreferencesApplier {

    override fun apply(activity: Activity) {
        val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)
        interactorScope.launch(exceptionHandler) {
            // Loading is signalled before the liveness check starts.
            loading.get()?.invoke()
            // The surface view and lifecycle must still be reachable when the coroutine runs,
            // because a collected one throws here.
            facialAnalysisProcessorCommand.startLivenessCheckCommend(
                activity,
                token,
                surfaceView.get()!!,
                livenessLifecycle.get()!!,
                {
                    // Each listener is read when its callback fires, so a listener collected
                    // mid-scan simply stops receiving faces.
                    analyzingFaceInfo.get()?.invoke(it)
                },
                {
                    analyzedListener.get()?.invoke(it)
                }
            )
        }
    }
}

/*
 * Forwards activity lifecycle events from the interactor's router to the interactor. On resume, it
 * reopens the camera on an existing surface and updates the UI state through a fresh reducer. On
 * pause, it releases the camera and hides loading.
 */
package app.core

import cab.snapp.arch2.android.ActivityLifeCycleEvent
import kotlinx.coroutines.flow.FlowCollector

class ActivityLifeCycleCollector(private val presenter: FaceSnapShotInteractor) {

    suspend fun collectActivityLifeCycleEvent() {
        val permissionRouter = presenter.router as PermissionRouter
        // If the router's event flow is null, nothing is collected; otherwise the call suspends
        // while the flow is collected, and one emitter handles every event.
        permissionRouter.activityLifeCycleEvent?.collect(ActivityLifeCycleEmitter(presenter = presenter))
    }

    class ActivityLifeCycleEmitter(private val presenter: FaceSnapShotInteractor) :
        FlowCollector<ActivityLifeCycleEvent?> {
        override suspend fun emit(value: ActivityLifeCycleEvent?) {
            when (value) {
                ActivityLifeCycleEvent.RESUMED -> {
                    val cameraSurface = presenter.cameraSurface
                    if (cameraSurface != null) {
                        presenter.openCamera2(cameraSurface)
                        presenter.uiState.update { FaceSnapShotStateReducer().showSetting() }
                    }
                    // This check runs even with no camera surface, so a shown approval dialog
                    // still gets the settings state.
                    if ((presenter.uiState.value as FaceSnapShotState).showApprovalImageDialog) {
                        presenter.uiState.update { FaceSnapShotStateReducer().showSetting() }
                    }
                }

                ActivityLifeCycleEvent.PAUSED -> {
                    presenter.imageCaptureCommand.releaseCamera()
                    presenter.uiState.update { FaceSnapShotStateReducer().hideLoading() }

                }

                else -> {}
            }
        }
    }
}

/*
 * Drives a face snapshot screen by routing UI events from uiState into handlers that ask for
 * camera permission, open the camera, capture an image and verify it. Capture success stores the
 * file path in state through ImageCaptured. verifyFaceImage reads that path and launches a job
 * that calls the analysis command, stores fileId and livenessToken on dataProvider, and moves
 * state to Verified or to a failure state. Navigation requests are emitted to the shared
 * facialLocalNavigationAction flow. cameraSurface is set by the ReadySurfaceView event and must be
 * set before resetCapture runs.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey
import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SnapShotPresenter : UnitPresenterBase<SnapShotPresenter, PermissionRouter, SnapShotPresenter.SnapShotView, SnapShotDataProvider, SnapShotText, FacialKey>() {

  @Inject
  lateinit var context: Context

  @Inject
  override lateinit var textProvider: Lazy<DehkhodaTextResolver<SnapShotText, FacialKey>>

  @Inject
  lateinit var imageCaptureCommand: ImageCaptureCommand

  @Inject
  lateinit var facialAnalysisProcessorCommand: FacialAnalysisProcessorCommand

  @Inject
  override lateinit var dehkhoda: DehkhodaProvider

  @Inject
  lateinit var uiState: StateProducer<FaceSnapShotState, SnapShotEvent>

  @Inject
  lateinit var facialLocalNavigationAction: MutableSharedFlow<RequestState>

  /**
   * Only the ReadySurfaceView event sets this. resetCapture asserts it is non-null, while
   * onConfirmGuideDialogClick skips opening the camera when it is null.
   */
  private var cameraSurface: AspectRatioSurfaceView? = null

  /**
   * Kept so verifyFaceImage can refuse to start a second run and the reset paths can cancel a
   * pending one.
   */
  private var verifyJob: Job? = null

  fun openCamera(surface: AspectRatioSurfaceView) {
    // The image size is a fixed 200 by 200, and the callback is empty.
    imageCaptureCommand.openCamera(
      surface,
      ImageConfig(IMAGE_WIDTH, IMAGE_HEIGHT),
      {}
    )
  }

  fun resetCapture() {
    // State is reset first, then the camera reopens, then any pending verification is cancelled.
    uiState.update(SurfaceState::Reset)
    openCamera(cameraSurface!!)
    verifyJob?.cancel()
  }

  private fun sendFaceTechnicalEvent(status: String) {
    sendEvent(ClientEvent.Event("FaceTechnical", mapOf("FaceSnapShot" to status)))
  }

  private fun attachLivenessOnBoarding() {
    // emit is a suspending call, so it runs in a coroutine on presenterScope.
    presenterScope.launch {
      facialLocalNavigationAction.emit(FacialNavigationAction.LivenessOnBoarding)
    }
  }

  private fun detachFacialBiometric() {
    presenterScope.launch {
      facialLocalNavigationAction.emit(FacialNavigationAction.DetachFacialBiometric)
    }
  }

  private fun captureImage() {
    // On failure this goes through the same handler as a failed verification, so the FaceTechnical
    // failure event is sent here too.
    imageCaptureCommand.captureImage(
      { facePath -> uiState.update { SurfaceState.ImageCaptured(it, facePath) } },
      { error -> unSuccessfullyVerifyFace(error) },
      QUALITY
    )
  }

  private suspend fun executeVerifyCommend(facePath: String) {
    // Each call gets a fresh random UUID, and the result's code is stored as fileId.
    val result = facialAnalysisProcessorCommand.verifyCommend(facePath, UUID.randomUUID().toString())
    dataProvider.fileId = result.code
    dataProvider.livenessToken = result.livenessToken
    // This is reached only if verifyCommend returns. A thrown error skips these steps and goes to
    // the job's exception handler.
    sendFaceTechnicalEvent("successfullyVerifyFace")
    uiState.update(SurfaceState::Verified)
  }

  private fun moreInfoClick() {
    uiState.update(SurfaceState::MoreInfo)
  }

  private fun onConfirmCameraAccessClick() {
    uiState.update(SurfaceState::CameraAccessConfirmed)
    // This asks again even if the permission is already granted. The answer arrives in
    // onRequestPermissionsResult with request code 100.
    router.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
  }

  private fun onConfirmGuideDialogClick() {
    uiState.update(SurfaceState::GuideDialogConfirmed)
    // Without the permission the request goes out and the camera stays closed until the result
    // comes back.
    if (!router.hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
      router.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
    } else {
      uiState.update(SurfaceState::CameraOpening)
      cameraSurface?.let { openCamera(it) }
    }
  }

  private fun readySurfaceView(surface: AspectRatioSurfaceView) {
    cameraSurface = surface
  }

  private fun retryDialogErrorMessages() {
    uiState.update(SurfaceState::RetryDialogDismissed)
    verifyJob?.cancel()
    resetCapture()
  }

  private fun unSuccessfullyVerifyFace(error: Throwable) {
    sendFaceTechnicalEvent("unSuccessfullyVerifyFace")
    // Only a DataLayerError with errorStatus 1006 becomes VerifyError, which carries the error.
    // Every other throwable becomes VerifyFailed.
    if (error is DataLayerError && error.errorStatus == 1006) {
      uiState.update { SurfaceState.VerifyError(it, error) }
    } else {
      uiState.update(SurfaceState::VerifyFailed)
    }
  }

  private fun verifyFaceImage() {
    // Only one verification runs at a time
    if (verifyJob?.isActive != true) {
      val facePath = uiState.value.facePath
      // With no captured path the event is ignored and the state is left unchanged.
      if (facePath != null) {
        uiState.update(SurfaceState::Verifying)
        // The handler receives uncaught errors from verifyCommend. Cancellation from resetCapture
        // throws CancellationException, which a CoroutineExceptionHandler does not receive, so
        // cancelling shows no failure.
        verifyJob = interactorScope.launch(
          CoroutineExceptionHandler { _, throwable -> unSuccessfullyVerifyFace(throwable) }
        ) {
          executeVerifyCommend(facePath)
        }
      }
    }
  }

  /**
   * Nothing is ever saved, so the state always comes back as null.
   */
  override val savedInstanceState: Bundle?
    get() = null

  override val savedInstanceTag: String
    get() = "face_snapShot_tag"

  override fun onAttach(savedInstanceState: Bundle?) {
    super.onAttach(savedInstanceState)
    uiState.collectEvents { event ->
      when (event) {
        SnapShotEvent.AttachLivenessOnBoarding -> attachLivenessOnBoarding()
        SnapShotEvent.CaptureImage -> captureImage()
        SnapShotEvent.DetachFacialBiometric -> detachFacialBiometric()
        SnapShotEvent.MoreInfoClick -> moreInfoClick()
        SnapShotEvent.ConfirmCameraAccessClick -> onConfirmCameraAccessClick()
        SnapShotEvent.ConfirmGuideDialogClick -> onConfirmGuideDialogClick()
        is SnapShotEvent.ReadySurfaceView -> readySurfaceView(event.surface)
        SnapShotEvent.RetryDialogErrorMessages -> retryDialogErrorMessages()
        SnapShotEvent.VerifyFaceImage -> verifyFaceImage()
      }
    }
    presenterScope.launch {
      // The attach notice is sent after event collection has been set up.
      facialLocalNavigationAction.emit(FacialNavigationAction.SnapShotAttached)
    }
  }

  override fun onDetach() {
    // The camera is released before the base class detaches.
    imageCaptureCommand.releaseCamera()
    super.onDetach()
  }

  @SuppressLint("MissingSuperCall")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // An empty result array, for example from an interrupted request, changes nothing.
    if (grantResults == null || grantResults.isEmpty()) return
    // The request code is checked inside the lambda. For example, code 100 with [GRANTED] gives
    // ReopenCamera, while any other code falls through to the denial handling below.
    if (grantResults.any { it == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CAMERA_PERMISSION }) {
      uiState.update(SurfaceState::ReopenCamera)
      return
    }
    // This runs once per result entry, so with several entries the settings and detach steps
    // repeat.
    grantResults.forEach {
      if (router.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
        uiState.update(SurfaceState::NoPermission)
      else {
        uiState.update(SurfaceState::CameraPermission)
        router.openSetting(context.packageName)
        detachFacialBiometric()
      }
    }
  }

  override fun onDehkhodaTextNotify(snapShotText: SnapShotText) {
    super.onDehkhodaTextNotify(snapShotText)
    // The UI restarts with the newly delivered text.
    uiState.update { SurfaceState.RestartUi(it, snapShotText) }
  }

  interface SnapShotView : ComposeUnitView {
    override val composeViewConstructor: ComposeViewConstructor

    override val navigatorContainer: NavigatorContainer

    override fun onAttach()

    override fun onDetach()
  }

  companion object {

    /**
     * The image size and capture quality go to openCamera and captureImage.
     * REQUEST_CAMERA_PERMISSION is the code matched in onRequestPermissionsResult.
     */
    const val IMAGE_HEIGHT = 200
    const val IMAGE_WIDTH = 200
    const val QUALITY = 80
    const val REQUEST_CAMERA_PERMISSION = 100
  }
}

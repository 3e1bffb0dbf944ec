package cab.snapp.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Color
import app.core.DashboardPresenter
import app.core.DashboardRouter
import app.core.DashboardStateEvent
import backend.eventsTopic
import backend.requestFaceCheck
import app.core.FacialBiometricsRouter
import app.core.MainRouter
import app.core.SnapShotEvent
import app.core.SnapShotPresenter
import app.core.SurfaceState
import app.core.AnalyzedFaceInfo
import app.core.FaceEventListener
import app.core.ServiceCredential
import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessStatusInfo
import com.azure.android.ai.vision.common.VisionServiceOptions
import com.azure.android.ai.vision.common.VisionSource
import com.azure.android.ai.vision.faceanalyzer.FaceAnalysisOptions
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzerBuilder
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzerCreateOptions
import java.io.File
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The face check (B0-B3), opened on the dashboard of a signed-in driver by the deep link
 * balydriver://open/main/faceRecognition.
 * The device has no camera: the selfie is the JPEG the camera would have written, and the live scan
 * of the SDK's default camera can't start; the scan itself is run on the SDK with a picture source.
 */
class FacialTest : AppTest() {
    private val backend get() = AppHarness.backend
    private lateinit var dashboard: DashboardRouter
    private lateinit var activity: Activity
    private lateinit var facial: FacialBiometricsRouter

    private fun start() {
        AppHarness.prepareDevice()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppHarness.signIn("09120000001")
        val controller = AppHarness.launch()
        activity = controller.get()
        val root = (activity.application as App).rootRouter as MainRouter
        assertTrue(AppHarness.idleUntil(30) { root.isDashboardAttached() })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/faceRecognition")))
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Identity check") })
        dashboard = root.children.values.filterIsInstance<DashboardRouter>().single()
        facial = dashboard.children.values.filterIsInstance<FacialBiometricsRouter>().single()
    }

    private fun selfieStep(): SnapShotPresenter {
        AppHarness.click(activity, "Verify identity")
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Put your face inside the circle") })
        return facial.children.values.map { it.interactor }.filterIsInstance<SnapShotPresenter>().single()
    }

    /** The photo the camera took, a JPEG in the app's cache, shown for approval and then sent. */
    private fun verify(snap: SnapShotPresenter, light: Int) {
        val file = File(activity.cacheDir, "face.jpg")
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (i in 0 until 64 * 64) photo.setPixel(i % 64, i / 64, Color.rgb(light + i % 64, light + i / 64, light))
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        snap.uiState.update { SurfaceState.ImageCaptured(it, file.absolutePath) }
        snap.uiState.presenterHandler.handleEvent(SnapShotEvent.VerifyFaceImage)
        AppHarness.idleUntil { !snap.uiState.value.showLoadingVerifyFaceImage && "POST /v2/driver/face/verify" in backend.calls }
    }

    /** B0: the backend's request for a face check, sent to the driver online, opens the check. */
    @Test
    fun faceCheckAskedForByTheBackendOpensOnTheOnlineDriversScreen() {
        val driver = AppHarness.signIn("09120000002")
        AppHarness.prepareDevice()
        AppHarness.locatedDevice()
        activity = AppHarness.launch().get()
        assertTrue(AppHarness.idleUntil(30) { AppHarness.unit<DashboardPresenter>() != null })
        AppHarness.unit<DashboardPresenter>()!!.state.presenterHandler.handleEvent(DashboardStateEvent.SwitchAvailabilityClick)
        assertTrue(AppHarness.idleUntil { AppHarness.hears(eventsTopic(driver)) })
        assertFalse(AppHarness.onScreen(activity, "Identity check"))
        backend.requestFaceCheck(driver)
        assertTrue(AppHarness.idleUntil(40) { AppHarness.onScreen(activity, "Identity check") })
    }

    @Test
    fun onBoardingOpensTheSelfieStepAndBackFromItReturns() {
        start()
        selfieStep()
        assertFalse(facial.isFaceOnBoardingAttach())

        assertTrue(facial.interactor.onBackPressed())
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Identity check") })
        assertFalse(facial.isFaceSnapShoAttach())
    }

    @Test
    fun selfieVerifiedByTheBackendLeadsToTheLiveScanOnBoarding() {
        start()
        val snap = selfieStep()
        verify(snap, light = 120)

        assertTrue(snap.uiState.value.verifySuccessfully)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Your photo was uploaded") })
        assertEquals(3, snap.dataProvider.livenessToken.split('.').size)
        snap.uiState.presenterHandler.handleEvent(SnapShotEvent.AttachLivenessOnBoarding)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Live face check") })
        assertFalse(facial.isFaceSnapShoAttach())
        // The scan's on-boarding can't be left by back.
        assertTrue(facial.interactor.onBackPressed())
        assertTrue(facial.isFaceOnBoardingAttach())
    }

    @Test
    fun darkSelfieIsRefusedWithTheBackendsMessage() {
        start()
        val snap = selfieStep()
        verify(snap, light = 0)

        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Your face can't be seen") })
        assertFalse(snap.uiState.value.verifySuccessfully)
        assertEquals("", snap.dataProvider.fileId)
    }

    @Test
    fun scanThatCannotStartIsRestartedUntilTheBackendsLimitThenLeft() {
        start()
        val snap = selfieStep()
        verify(snap, light = 120)
        val fileId = snap.dataProvider.fileId
        snap.uiState.presenterHandler.handleEvent(SnapShotEvent.AttachLivenessOnBoarding)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Live face check") })
        // The device has no camera, so the vision SDK's source can't open and each scan fails.
        AppHarness.click(activity, "Continue")

        assertTrue(AppHarness.idleUntil(40) { AppHarness.onScreen(activity, "Technical problem") })
        val restarts = backend.calls.filter { "liveness-restart" in it }.map { it.substringAfterLast('/') }
        // Each restart names the check the one before it issued; the fourth is refused.
        assertEquals(4, restarts.size)
        assertEquals(fileId, restarts.first())
        assertEquals(4, restarts.toSet().size)
        AppHarness.click(activity, "Confirm")
        assertTrue(AppHarness.idleUntil { !dashboard.isFacialBiometricsAttach })
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun scanTokenPassesTheAnalyzersCheckOnlyAsIssuedAndALitFaceIsJudgedLive() {
        start()
        val snap = selfieStep()
        verify(snap, light = 120)
        val token = snap.dataProvider.livenessToken
        val picture = File(activity.cacheDir, "face.jpg").path
        fun analyzer(credential: String) = FaceAnalyzerBuilder().serviceOptions(VisionServiceOptions(ServiceCredential(credential)))
            .source(VisionSource.fromFile(picture)).createOptions(FaceAnalyzerCreateOptions()).build().get()
        val (head, payload, signature) = token.split('.')
        val elsewhere = String(Base64.getDecoder().decode(payload)).replace("cognitiveservices.azure.com", "example.com")
        assertNull(analyzer("$head.${Base64.getEncoder().encodeToString(elsewhere.toByteArray())}.$signature"))
        assertFalse(backend.calls.any { "session/start" in it })

        val faces = LinkedBlockingQueue<AnalyzedFaceInfo>()
        val analyzer = analyzer(token)!!
        analyzer.analyzed.addEventListener(FaceEventListener({ face: AnalyzedFaceInfo -> faces.add(face) }, 1))
        analyzer.analyzeOnceAsync(FaceAnalysisOptions())
        assertTrue(AppHarness.idleUntil { faces.isNotEmpty() })
        assertEquals(LivenessStatusInfo.LIVE, faces.peek()!!.livenessResultInfo?.livenessStatusInfo)
        // The app asks the backend for the scan's decision on the selfie's check.
        val check = CoroutineScope(Dispatchers.IO).async { snap.facialAnalysisProcessorCommand.livenessCheckCommend(snap.dataProvider.fileId) }
        assertTrue(AppHarness.idleUntil { check.isCompleted })
        assertTrue(check.getCompleted().verified)
    }
}

package cab.snapp.driver

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import app.core.AppDependencies2
import app.core.DehkhodaContainer
import app.core.FacialBiometrics
import app.core.FacialBiometricsBuilder
import app.core.FacialBiometricsDependencies
import app.core.FacialBiometricsRouter
import app.core.LivenessInteractor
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
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The face check (B0-B3). The dashboard that attaches it on the deep link and on the
 * NEED_FACE_RECOGNITION event is not in the build yet, so the test attaches the unit through its
 * own builder under the root, as the dashboard's attachFacialBiometrics does; the rest is the app's.
 * The device has no camera: the selfie is the JPEG the camera would have written, and the live scan
 * of the SDK's default camera can't start; the scan itself is run on the SDK with a picture source.
 */
class FacialTest : AppTest() {
    private val backend get() = AppHarness.backend
    private val actions = MutableSharedFlow<FacialBiometrics>(replay = 4)
    private lateinit var activity: Activity
    private lateinit var facial: FacialBiometricsRouter

    private fun start() {
        AppHarness.prepareDevice()
        activity = AppHarness.launch().get()
        AppHarness.idleUntil { AppHarness.onScreen(activity, "Sign in") }
        AppHarness.signIn("09120000001")
        val root = (activity.application as App).rootRouter as MainRouter
        root.detachLoggedOut()
        val parent = root.component as AppDependencies2
        facial = FacialBiometricsBuilder(object : FacialBiometricsDependencies {
            override fun getContext() = activity.applicationContext
            override fun dehkhodaContainer(): DehkhodaContainer = parent.dehkhodaContainer()
            override fun facialBiometricsActionFlow() = actions
        }).build()
        root.attachChild(facial, "ROOT_COMPOSE_CHILD_CONTAINER")
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Identity check") })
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
        assertTrue(AppHarness.idleUntil { FacialBiometrics.Back in actions.replayCache })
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

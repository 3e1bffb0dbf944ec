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
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The face check, opened on the dashboard of a signed-in driver by the deep link
 * balydriver://open/main/faceRecognition.
 * Robolectric's camera gives no frames: the selfie is the JPEG the camera would have written, handed
 * to the app as the capture callback does, and the live scan's camera (the SDK's stand-in) sees it.
 * Native graphics, as the README's start runs the app: the scan's camera decodes the selfie file there.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The photo the camera took, a JPEG in the app's cache, shown for approval and then sent; [detail] 0 is flat. */
    private fun verify(snap: SnapShotPresenter, light: Int, detail: Int = 1) {
        val file = File(activity.cacheDir, "face.jpg")
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (i in 0 until 64 * 64) photo.setPixel(i % 64, i / 64, Color.rgb(light + detail * (i % 64), light + detail * (i / 64), light))
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        snap.uiState.update { SurfaceState.ImageCaptured(it, file.absolutePath) }
        snap.uiState.presenterHandler.handleEvent(SnapShotEvent.VerifyFaceImage)
        AppHarness.idleUntil { !snap.uiState.value.showLoadingVerifyFaceImage && "POST /v2/driver/face/verify" in backend.calls }
    }

    /** The backend's request for a face check, sent to the driver online, opens the check. */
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

    /** Up to "Live face check" and on: the scan's camera (the SDK's stand-in) sees the selfie. */
    private fun scan(detail: Int): String {
        start()
        val snap = selfieStep()
        verify(snap, light = 120, detail = detail)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Your photo was uploaded") })
        AppHarness.click(activity, "Continue", last = true)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Live face check") })
        AppHarness.click(activity, "Continue")
        return snap.dataProvider.fileId
    }

    @Test
    fun liveScanOfALitTexturedFaceVerifiesTheDriverAndEndsTheCheck() {
        scan(detail = 1)

        assertTrue(AppHarness.idleUntil(40) { !dashboard.isFacialBiometricsAttach })
        assertEquals(1, backend.calls.count { "detectLiveness/singleModal" in it })
        assertTrue(backend.calls.any { "liveness-check" in it })
        assertFalse(backend.calls.any { "liveness-restart" in it })
    }

    @Test
    fun flatFaceIsJudgedASpoofAndTheScanRestartedUntilTheBackendsLimitThenLeft() {
        val fileId = scan(detail = 0)

        assertTrue(AppHarness.idleUntil(40) { AppHarness.onScreen(activity, "Technical problem") })
        // Each scan sent its frame and was judged a spoof; each restart names the check the one
        // before it issued; the fourth is refused.
        assertEquals(4, backend.calls.count { "detectLiveness/singleModal" in it })
        val restarts = backend.calls.filter { "liveness-restart" in it }.map { it.substringAfterLast('/') }
        assertEquals(4, restarts.size)
        assertEquals(fileId, restarts.first())
        assertEquals(4, restarts.toSet().size)
        AppHarness.click(activity, "Confirm")
        assertTrue(AppHarness.idleUntil { !dashboard.isFacialBiometricsAttach })
    }
}

package cab.snapp.driver

import android.Manifest
import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import app.core.DialogEvent
import app.core.MainRouter
import backend.BanRecord
import backend.Message
import backend.dashboard
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The root area: boot config and what the root does with it, and the low-memory restart. */
class RootTest : AppTest() {
    private val backend = AppHarness.backend

    private fun start(): Activity {
        AppHarness.prepareDevice()
        return AppHarness.launch().get()
    }

    private fun root(activity: Activity) = (activity.application as App).rootRouter as MainRouter

    private fun shows(activity: Activity, text: String) =
        assertTrue(AppHarness.texts(activity).toString(), idleUntil { onScreen(activity, text) })

    /** A server that is down gives the retry button; once it is back, a retry goes on to the logged-out screen. */
    @Test
    fun serverDownOffersRetryThatRecovers() {
        backend.outage = 503
        val activity = start()
        val state = root(activity).interactor.state
        assertTrue(idleUntil { state.value.retryButtonIsEnabled })
        backend.outage = 0
        state.presenterHandler.handleEvent(DialogEvent.RetryClick)
        shows(activity, "Sign in")
    }

    /**
     * The retry ladder: while the server stays down, the 1st and 2nd retries may retry at once, the 3rd,
     * 4th and 5th count down 30, 60 and 120 s (the countdown's end is sent as the view sends it), the 3rd and
     * 4th telling the wait in words, then the server's problem is told in words; on a first start all come
     * before any dictionary.
     */
    @Test
    fun retriesClimbTheLadder() {
        backend.outage = 500
        val activity = start()
        val state = root(activity).interactor.state
        val waits = (1..5).map { count ->
            assertTrue(idleUntil { state.value.retryButtonIsEnabled })
            state.presenterHandler.handleEvent(DialogEvent.RetryClick)
            assertTrue(idleUntil { state.value.clickCount == count && !state.value.loadingVisibility })
            val wait = if (state.value.timerVisibility) state.value.time else 0
            mapOf(3 to "Please 30 seconds wait", 4 to "Please 1 minutes wait")[count]?.let { shows(activity, it) }
            if (wait > 0) state.presenterHandler.handleEvent(DialogEvent.FinishedTimer)
            wait
        }
        assertEquals(listOf(0, 0, 30, 60, 120), waits)
        shows(activity, "Sorry for the problem.")
    }

    /** A config that no longer supports this version forces the update, whose button opens the update link. */
    @Test
    fun unsupportedVersionForcesUpdate() {
        backend.config.getAsJsonObject("update").addProperty("supported", 198)
        val activity = start()
        shows(activity, "Update required")
        AppHarness.click(activity, "Update now")
        assertEquals(backend.config.getAsJsonObject("update").get("update_uri").asString, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    /** The forced update's stores: with store links, the update goes to the first installed store that has one. */
    @Test
    fun forcedUpdateGoesToTheInstalledStore() {
        backend.config.getAsJsonObject("update").apply {
            addProperty("supported", 198)
            addProperty("store_url_a", "https://store-a.example/driver")
            addProperty("store_url_b", "https://store-b.example/driver")
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market" })
        val activity = start()
        shows(activity, "Update required")
        AppHarness.click(activity, "Update now")
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("https://store-b.example/driver" to "ir.mservices.market", store.dataString to store.`package`)
    }

    /**
     * A signed-in driver without overlay access is sent to the system's overlay settings, and once allowed there goes on;
     * without location permission the driver is then asked for it, and once the system's dialog over the app grants it, the dashboard opens.
     */
    @Test
    fun signedInDriverWithoutLocationIsAskedForIt() {
        AppHarness.signIn("09121000005")
        AppHarness.prepareDevice()
        ShadowSettings.setCanDrawOverlays(false)
        val controller = AppHarness.launch()
        val activity = controller.get()
        shows(activity, "Display over other apps")
        AppHarness.click(activity, "Allow", exact = true)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        controller.pause().stop()
        ShadowSettings.setCanDrawOverlays(true)
        controller.restart().resume()
        shows(activity, "Location access needed")
        AppHarness.click(activity, "Allow location")
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        controller.pause()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        controller.resume()
        assertTrue(idleUntil(30) { root(activity).isDashboardAttached })
    }

    /** The notification permission: a device that doesn't allow the app's notifications is asked for them, in words about notifications. */
    @Test
    fun deviceWithoutNotificationsIsAskedForThem() {
        AppHarness.prepareDevice()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppHarness.launch().get()
        shows(activity, "Notifications are off")
        shows(activity, "Allow notifications so you don't miss ride offers.")
    }

    /** An installed restricted app stops the driver with the config's message; the Turing report goes to the backend. */
    @Test
    fun restrictedAppStopsTheDriverAndTuringIsReported() {
        val driver = AppHarness.signIn("09121000006")
        backend.config.add("restricted_apps", JsonArray().apply { add(JsonObject().apply { addProperty("name", "Fake GPS"); addProperty("package", "com.example.fakegps") }) })
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.example.fakegps" })
        val activity = start()
        shows(activity, backend.config.get("restricted_apps_msg").asString)
        assertTrue(idleUntil { backend.turingReports.any { it.first == driver } })
    }

    /** A blocked driver's config answer (1035) opens the ban screen with its labels (no dictionary yet) and the driver's records. */
    @Test
    fun blockedDriverSeesTheBanScreen() {
        AppHarness.signIn("09121000008").banRecords += BanRecord(7, "Too many cancelled rides", 0)
        val activity = start()
        shows(activity, "Too many cancelled rides")
        shows(activity, "Reason")
        assertTrue("GET /ub/api/v1/drivers/records" in backend.calls)
    }

    /** The dictionary is fetched once per version and locale, kept between starts, and fetched again for a new version. */
    @Test
    fun dictionaryIsFetchedOncePerVersion() {
        val fetches = { backend.calls.count { it == "GET /v2/driver/i18n/dehkhoda/v1/messages" } }
        AppHarness.prepareDevice()
        for ((version, expected) in listOf(1 to 1, 1 to 1, 2 to 2)) {
            backend.config.getAsJsonObject("dictionary").addProperty("version", version)
            val configs = backend.calls.count { it == "POST /v3/driver/config" }
            val controller = AppHarness.launch()
            shows(controller.get(), "Sign in")
            assertTrue(idleUntil { backend.calls.count { it == "POST /v3/driver/config" } > configs })
            idleUntil(2) { fetches() > expected }
            assertEquals(expected, fetches())
            controller.pause().stop().destroy()
        }
    }

    /** A dictionary fetch that failed (the server went down after the config) is made again on the next start, whose screen shows its texts. */
    @Test
    fun failedDictionaryFetchIsMadeAgainOnTheNextStart() {
        val fetches = { backend.calls.count { it == "GET /v2/driver/i18n/dehkhoda/v1/messages" } }
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        assertTrue(idleUntil { ("POST /v3/driver/config" in backend.calls).also { if (it) backend.outage = 500 } })
        assertTrue(idleUntil { fetches() == 1 })
        backend.outage = 0
        controller.pause().stop().destroy()
        shows(AppHarness.launch().get(), "Sign in")
        assertTrue(idleUntil { fetches() == 2 })
    }

    /** A balydriver://open link the app is started with waits at the root and opens its feature once the dashboard is up. */
    @Test
    fun deepLinkTheAppStartsWithOpensItsFeature() {
        val driver = AppHarness.signIn("09121000022")
        backend.dashboard(driver).messages += Message("Fuel prices", body = "Fuel costs less from Monday")
        AppHarness.prepareDevice()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = AppHarness.launch { action = Intent.ACTION_VIEW; data = Uri.parse("balydriver://open/main/messages") }.get()
        assertTrue(AppHarness.texts(activity).toString(), idleUntil(40) { onScreen(activity, "Fuel costs less from Monday") })
    }

    /** At the lowest memory level the app recreates its main activity, whose root starts again; a critical level alone keeps it. */
    @Test
    fun lowestMemoryLevelRecreatesTheMainActivity() {
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        val first = controller.get()
        shows(first, "Sign in")
        val app = first.application as App
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
        idleUntil(1) { false }
        assertSame(first, controller.get())
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        // Robolectric recreates it from the main looper, where its last step (window focus) can't wait for the new window.
        runCatching { idleUntil(5) { controller.get() !== first } }
        assertTrue(first.isDestroyed)
        shows(controller.get(), "Sign in")
    }
}

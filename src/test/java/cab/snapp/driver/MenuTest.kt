package cab.snapp.driver

import android.Manifest
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.core.DashboardRouter
import app.core.MapLite
import app.core.MapLiteEvent
import cab.snapp.driver.settings.publics.NightModeEnum
import cab.snapp.mapmodule.views.SnappMapView
import java.time.LocalDate
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import app.core.DashboardPresenter
import app.core.DashboardStateEvent
import app.core.MainRouter
import backend.Driver
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.android.controller.ActivityController
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core.FullScreenImageInteractor
import app.core.MessageDetailEvent
import app.core.MessageDetailView
import backend.eventsTopic
import app.core.WebViewLauncher
import app.core.WebViewUrlOptions
import backend.Message
import backend.dashboard
import backend.RideRequest
import backend.desired
import backend.dispatchOffer
import backend.sendEvent
import cab.snapp.webview.WebViewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dashboard menu's units. */
class MenuTest : AppTest() {
    companion object {
        /** A signed-in driver's dashboard as the launcher opens it, and the dashboard's presenter. */
        fun dashboard(phone: String, prepare: (Driver) -> Unit = {}): Triple<ActivityController<Activity>, Driver, DashboardPresenter> {
            val driver = AppHarness.signIn(phone).also(prepare)
            AppHarness.prepareDevice()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            val controller = AppHarness.launch()
            val root = (controller.get().application as App).rootRouter as MainRouter
            // The dashboard is drawn once its texts have come from the dictionary.
            assertTrue(AppHarness.texts(controller.get()).toString(), idleUntil(40) { root.isDashboardAttached && onScreen(controller.get(), "Balance") })
            val presenter = root.children.values.first { it.interactor is DashboardPresenter }.interactor as DashboardPresenter
            return Triple(controller, driver, presenter)
        }

        /** Opens the dashboard's menu (the event its menu button sends) and picks [item]. */
        fun menu(activity: Activity, presenter: DashboardPresenter, item: String) {
            presenter.state.presenterHandler.handleEvent(DashboardStateEvent.MenuModalClick)
            shows(activity, item)
            AppHarness.click(activity, item)
        }

        fun shows(activity: Activity, text: String) = assertTrue(AppHarness.texts(activity).toString(), idleUntil { onScreen(activity, text) })

        /** [phone]'s driver's settings, opened from the dashboard's menu. */
        private fun settings(phone: String): ActivityController<Activity> {
            val (controller, _, presenter) = dashboard(phone)
            menu(controller.get(), presenter, "Settings")
            shows(controller.get(), "Sign out of your account")
            return controller
        }

        /**
         * [phone]'s driver, with favourite places named [places] on the server, online on the desired
         * destination screen opened from its button, its favourite places shown.
         */
        private fun desiredDestination(phone: String, vararg places: String, prepare: (Driver) -> Unit = {}): Pair<Activity, Driver> {
            val (controller, driver, presenter) = dashboard(phone) { d ->
                prepare(d)
                places.forEachIndexed { i, name -> AppHarness.backend.desired(d).places += backend.FavoritePlace("p$i", name, "33.${i + 1},44.${i + 1}") }
            }
            presenter.state.presenterHandler.handleEvent(DashboardStateEvent.SwitchAvailabilityClick)
            assertTrue(idleUntil { AppHarness.backend.dashboard(driver).status == 1 && onScreen(controller.get(), "Online") })
            openFavourites(controller.get(), places.first())
            return controller.get() to driver
        }

        /** Opens the desired destination screen from its button and shows the favourite places, [first] first. */
        private fun openFavourites(activity: Activity, first: String) {
            AppHarness.click(activity, "Set destination")
            shows(activity, "Add a favorite destination")
            AppHarness.click(activity, "Add a favorite destination")
            shows(activity, first)
        }
    }

    /** The messages list shows the driver's messages newest first (the oldest are on the second page), which comes at the list's end. */
    @Test
    fun messagesComeAPageAtATimeNewestFirst() {
        val (controller, _, _) = dashboard("+9647701230003") { d -> ('a'..'l').forEach { AppHarness.backend.dashboard(d).messages += Message("News $it") } }
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/messages")))
        shows(activity, "News k")
        assertTrue(idleUntil { AppHarness.scrollDown(activity); onScreen(activity, "News a") })
    }

    /**
     * An offer's refusal penalty shows its count, whose tap opens the dashboard's information modal; the next
     * offer's penalty updates the open modal. The server's deprioritise and ban events open their modals.
     */
    @Test
    fun acceptancePenaltyModalsOpenFromTheOfferAndTheServersEvents() {
        val (controller, driver, presenter) = dashboard("+9647701230020")
        val activity = controller.get()
        presenter.state.presenterHandler.handleEvent(DashboardStateEvent.SwitchAvailabilityClick)
        assertTrue(idleUntil { AppHarness.hears(eventsTopic(driver)) })
        fun offer(refused: Int) = AppHarness.backend.dispatchOffer(driver, RideRequest(acceptancePenalty =
            mapOf("enabled" to true, "stage" to 1, "number_of_offers" to refused, "banning_threshold" to 5, "penalty_threshold" to 3)))
        offer(1)
        shows(activity, "1 / 5")
        AppHarness.click(activity, "1 / 5")
        shows(activity, "3 / 1")
        offer(2)
        shows(activity, "3 / 2")
        AppHarness.click(activity, "Got it")
        AppHarness.backend.sendEvent(driver, "driver_penalty_deprioritized", mapOf("rejected_offers" to 3, "remained_offers" to 2))
        shows(activity, "Offers you can still reject 2")
        AppHarness.click(activity, "Got it")
        AppHarness.backend.sendEvent(driver, "driver_penalty_banned", mapOf("rejected_offers" to 5))
        shows(activity, "You are banned from offers")
    }

    /**
     * A partner page opens in the web view screen with the options the dashboard gives it: the
     * driver's token on the url; links on other schemes leave the web view.
     */
    @Test
    fun partnerPageOpensInTheWebViewWithTheDriversToken() {
        val app = RuntimeEnvironment.getApplication()
        WebViewLauncher.Builder(app).internalUrlOptions(WebViewUrlOptions.internalUrlOptions)
            .queryParamOptions(WebViewUrlOptions.queryParamOptions("tok1")).withFilePicker().build().open("https://carfix.example/start")
        val activity = AppHarness.start(WebViewActivity::class.java, shadowOf(app).nextStartedActivity)
        val web = webView(activity)

        assertEquals("https://carfix.example/start?token=tok1", shadowOf(web).lastLoadedUrl)
        fun opens(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(opens("https://carfix.example/next"))
        assertTrue(opens("tel:+9647700000000"))
        assertEquals("tel:+9647700000000", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** About us from the menu shows the server's text and the app's version; its terms open in the in-app web view, which back closes. */
    @Test
    fun aboutUsFromTheMenuShowsTheServersText() {
        val (controller, _, presenter) = dashboard("+9647701230010")
        val activity = controller.get()
        menu(activity, presenter, "About us")
        shows(activity, File("stubs/backend/data/about.txt").readText().trim().take(40))
        // The root's own line shows the version too: about us's is the second.
        assertEquals(2, AppHarness.texts(activity).count { it == ProfileTest.arabic("Version 3.0.0") })
        AppHarness.click(activity, "Terms and conditions")
        assertTrue(idleUntil { views<WebView>(activity).any { shadowOf(it).lastLoadedUrl?.startsWith("http://rideapp.example/terms") == true } })
        activity.onBackPressed()
        assertTrue(idleUntil { views<WebView>(activity).isEmpty() && onScreen(activity, "Terms and conditions") })
    }

    /** Settings from the menu; signing out there removes the account and the app is back at sign-in. */
    @Test
    fun signingOutInSettingsReturnsToSignIn() {
        val controller = settings("+9647701230011")
        val activity = controller.get()
        AppHarness.click(activity, "Sign out of your account")
        shows(activity, "Do you want to sign out of your account?")
        // The app then recreates the activity without its root, which Robolectric's controller
        // can't do for an activity it didn't recreate itself (it throws while refocusing the window).
        runCatching { AppHarness.click(activity, "Sign out", last = true) }
        assertTrue(AccountManager.get(activity).accounts.isEmpty())
        assertTrue(AppHarness.texts(controller.get()).toString(), idleUntil { onScreen(controller.get(), "Sign in") })
    }

    /** The menu's car repair partner opens in the web view with the config's token; web content debugging stays off outside debug builds. */
    @Test
    fun carRepairFromTheMenuOpensThePartnerPageWithItsToken() {
        AppHarness.backend.config.add("car_fix", JsonObject().apply { addProperty("url", "https://carfix.example/"); addProperty("badge", ""); addProperty("token", "tok9") })
        val (controller, _, presenter) = dashboard("+9647701230012")
        menu(controller.get(), presenter, "Car repair")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertFalse(started.getBooleanExtra(WebViewLauncher.EXTRA_DEBUGGING, false))
        val web = AppHarness.start(WebViewActivity::class.java, started)
        assertEquals("https://carfix.example/?token=tok9", shadowOf(webView(web)).lastLoadedUrl)
    }

    /** Changed terms are accepted, then the change logs are seen; the server keeps both. */
    @Test
    fun changedTermsAreAcceptedThenChangeLogsSeen() {
        AppHarness.backend.config.getAsJsonObject("terms").apply { addProperty("is_updated", true); addProperty("content", "New terms") }
        AppHarness.backend.config.getAsJsonObject("update").add("change_logs", JsonArray().apply { add(JsonObject().apply { addProperty("version", 5); addProperty("message", "Faster offers") }) })
        val (controller, driver, _) = dashboard("+9647701230013")
        val activity = controller.get()
        shows(activity, "The terms have changed")
        AppHarness.click(activity, "I accept")
        assertTrue(idleUntil { AppHarness.backend.dashboard(driver).termsApproved })
        shows(activity, "Faster offers")
        AppHarness.click(activity, "Got it")
        assertTrue(idleUntil { AppHarness.backend.dashboard(driver).changeLogSeen == 5 })
    }

    /**
     * The messages link opens the list; a message opens with its text and is then read on the server; its
     * picture opens full screen, which back closes.
     */
    @Test
    fun messagesOpenFromTheirLinkAndReadingOneMarksIt() {
        val picture = AppHarness.backend.url + "fuel.png"
        val (controller, driver, _) = dashboard("+9647701230014") { d ->
            AppHarness.backend.dashboard(d).messages += Message("Fuel prices", body = "Fuel costs less from Monday", imageUrl = picture)
        }
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/messages")))
        shows(activity, "Fuel costs less from Monday")
        AppHarness.click(activity, "Fuel costs less from Monday")
        assertTrue(idleUntil { AppHarness.backend.dashboard(driver).messages.single().read })
        val detail = AppHarness.unit<MessageDetailView>()!!
        detail.state.presenterHandler.handleEvent(MessageDetailEvent.ImageClicked(detail.state.value.message!!.imageUrl!!))
        assertTrue(idleUntil { AppHarness.unit<FullScreenImageInteractor>()?.state?.value?.imageUrl == picture })
        activity.onBackPressed()
        assertTrue(idleUntil { AppHarness.unit<FullScreenImageInteractor>() == null && AppHarness.unit<MessageDetailView>() != null })
    }

    /**
     * The map lite puts the driver's position from the location service on its map and follows it with
     * the camera until the driver drags the map; my location brings the camera back to it.
     */
    @Test
    fun mapLiteFollowsTheDriversPositionUntilDragged() {
        val (controller, _, presenter) = dashboard("+9647701230015")
        val app = RuntimeEnvironment.getApplication()
        val dashboard = (app as App).rootRouter!!.children.values.filterIsInstance<DashboardRouter>().single()
        presenter.state.presenterHandler.handleEvent(DashboardStateEvent.ShowMapClick)
        lateinit var map: SnappMapView
        assertTrue(idleUntil { views<SnappMapView>(controller.get()).firstOrNull { it.id != R.id.dashboardMap }?.also { map = it } != null })
        val lite = dashboard.children.values.map { it.interactor }.filterIsInstance<MapLite>().single()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Fixes 10 s apart, as the location path asks for one each 5 s at most.
        fun fix(lat: Double, lng: Double, second: Long) = gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; elapsedRealtimeNanos = second * 1_000_000_000 })
        fun camera() = map.cameraPosition()!!.run { Triple(lat, lng, zoom) }

        fix(33.31, 44.36, 10)
        assertTrue(idleUntil { camera() == Triple(33.31, 44.36, 17f) })
        assertEquals(33.31 to 44.36, markers(map)["DRIVER_MARKER_TAG"])
        drag(map)
        assertTrue(idleUntil { !lite.state.value.forceZoom })
        fix(33.35, 44.4, 20)
        assertTrue(idleUntil { markers(map)["DRIVER_MARKER_TAG"] == 33.35 to 44.4 })
        assertNotEquals(33.35, camera().first, 0.0)
        lite.state.presenterHandler.handleEvent(MapLiteEvent.MyLocationClicked)
        assertTrue(idleUntil { camera() == Triple(33.35, 44.4, 17f) })
    }

    /**
     * On the desired destination screen a long-pressed place is removed, a place is saved where the
     * dashboard's map was dragged to, and one past the server's limit is refused with that limit.
     */
    @Test
    fun favouritePlacesAreRemovedAndSavedUpToTheLimit() {
        // Two places: the screen's row shows two and its add item.
        backend.favoritePlacesLimit = 2
        try {
            val (activity, driver) = desiredDestination("+9647701230018", "Home", "Work")
            val places = AppHarness.backend.desired(driver).places
            AppHarness.longClick(activity, "Work")
            AppHarness.click(activity, "Work", exact = true)
            shows(activity, "Remove this place?")
            AppHarness.click(activity, "Remove", exact = true)
            assertTrue(idleUntil { places.map { it.name } == listOf("Home") })

            val map = views<SnappMapView>(activity).single { it.id == R.id.dashboardMap }
            drag(map)
            AppHarness.click(activity, "+", exact = true)
            AppHarness.type(activity, "Gym")
            AppHarness.click(activity, "Save", exact = true)
            // Saved once the app has the server's answer: its name dialog closed, the place in the row.
            assertTrue(idleUntil { places.size == 2 && onScreen(activity, "Gym") && !onScreen(activity, "Save") })
            assertEquals("Gym", places.last().name)
            assertEquals(map.cameraPosition()!!.run { "$lat,$lng" }, places.last().location)
            AppHarness.click(activity, "+", exact = true)
            AppHarness.type(activity, "Park")
            AppHarness.click(activity, "Save", exact = true)
            shows(activity, "You can save up to ٢ favorite places.")
            assertEquals(2, places.size)
        } finally {
            backend.favoritePlacesLimit = 3
        }
    }

    /**
     * A destination picked from the favourite places is held by the server and shown by the button
     * and the dashboard map's pin; with the day's destinations then used up, the next one is refused.
     */
    @Test
    fun destinationPickedFromAFavouriteIsHeldAndShownAndOnePastTheDaysLimitRefused() {
        val (activity, driver) = desiredDestination("+9647701230019", "Home") { AppHarness.backend.desired(it).setOn += LocalDate.now() }
        val state = AppHarness.backend.desired(driver)
        AppHarness.click(activity, "Home", exact = true)
        assertTrue(idleUntil { state.desired == "33.1,44.1" && onScreen(activity, "Cancel destination") })
        assertEquals(33.1 to 44.1, markers(views<SnappMapView>(activity).single { it.id == R.id.dashboardMap })["DESIRED_DESTINATION_MARKER_TAG"])

        AppHarness.click(activity, "Cancel destination")
        AppHarness.click(activity, "Got it")
        assertTrue(idleUntil { state.desired == null && onScreen(activity, "Set destination") })
        openFavourites(activity, "Home")
        AppHarness.click(activity, "Home", exact = true)
        shows(activity, "Limit reached")
        assertNull(state.desired)
    }

    /**
     * Settings change the running app: font size opens the system's display settings, a new language is
     * applied and the app opened again in it, and night mode draws the app dark.
     */
    @Test
    fun settingsChangeFontSizeLanguageAndNightMode() {
        val controller = settings("+9647701230017")
        val activity = controller.get()
        AppHarness.click(activity, "Change", exact = true)
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        AppHarness.click(activity, "العربية")
        AppHarness.click(activity, "کوردی")
        AppHarness.click(activity, "Accept")
        assertEquals("balydriver://open", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("ckb", activity.resources.configuration.locales[0].language)
        // Night mode recreates the activity. Robolectric's controller does that from within the looper, where its
        // last step (window focus) fails: the looper is run on past it.
        runCatching { AppHarness.click(activity, "On", exact = true) }
        repeat(3) { runCatching { idleUntil(5) { controller.get() !== activity } } }
        try {
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } finally {
            // The mode is the process's: back to the app's default with no activity left to recreate, as a new process starts.
            controller.pause().stop().destroy()
            AppCompatDelegate.setDefaultNightMode(NightModeEnum.AUTO.modeNight)
        }
    }
}

private inline fun <reified V : View> views(activity: Activity): List<V> = generateSequence(listOf(activity.window.decorView)) { level ->
    level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
}.flatten().filterIsInstance<V>().toList()

private fun webView(activity: Activity): WebView = views<WebView>(activity).first()

/** The markers the map stand-in holds: their tags and positions. */
@Suppress("UNCHECKED_CAST")
private fun markers(map: SnappMapView): Map<String, Pair<Double, Double>> =
    (SnappMapView::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as Map<String, Any>).mapValues { (_, marker) ->
        fun at(name: String) = marker.javaClass.getDeclaredField(name).apply { isAccessible = true }.getDouble(marker)
        at("latitude") to at("longitude")
    }

/** The driver drags [map] by a few dozen pixels. */
private fun drag(map: View) {
    map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
    map.dispatchTouchEvent(MotionEvent.obtain(0, 16, MotionEvent.ACTION_MOVE, 160f, 140f, 0))
}

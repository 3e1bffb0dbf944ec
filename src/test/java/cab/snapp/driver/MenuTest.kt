package cab.snapp.driver

import android.Manifest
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
import app.core.AcceptanceConfig
import app.core.AcceptancePenaltyCopier
import app.core.ContextComponentStore
import app.core.DashboardUiState
import app.core.DesiredDestinationButtonApiFactory
import app.core.DesiredDestinationButtonDataProvider
import app.core.MessageDetailDataProvider
import app.core.MessagesDataProvider
import app.core.NotificationRepository
import app.core.WebViewLauncher
import app.core.WebViewUrlOptions
import backend.Message
import backend.dashboard
import backend.desired
import cab.snapp.driver.AppHarness.onApp
import cab.snapp.driver.models.repositories.network.BalyNetworkNotificationApiService
import cab.snapp.driver.units.dashboard.network.BalyNetworkDashboardApiService
import cab.snapp.webview.WebViewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dashboard menu's units (J18-J24, J30, X1). */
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
    }

    /** J20: the button shows the destination the server holds and turns it off there. */
    @Test
    fun desiredDestinationButtonFollowsTheServersDestinationAndTurnsItOff() {
        val (driver, root) = ProfileTest.rootComponent("+9647701230002")
        val data = DesiredDestinationButtonDataProvider(DesiredDestinationButtonApiFactory.desiredDestinationButtonApi(root.networkServiceBuilder()))
        AppHarness.backend.desired(driver).desired = "35.7,51.4"

        assertEquals("35.7,51.4", onApp { data.getCurrentDesiredDestinationApiCall() })
        assertTrue(data.hasLatestEnabledDesiredDestination())
        onApp { data.disabledDesiredDestinationApiCall() }
        assertNull(AppHarness.backend.desired(driver).desired)
        assertFalse(data.hasLatestEnabledDesiredDestination())
    }

    /** X1: the messages list reads the driver's messages a page at a time, newest first; reading one marks it read. */
    @Test
    fun messagesComeAPageAtATimeNewestFirstAndReadingOneMarksIt() {
        val (driver, root) = ProfileTest.rootComponent("+9647701230003")
        repeat(12) { AppHarness.backend.dashboard(driver).messages += Message("m$it") }
        val configManager = ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi()
        val data = MessagesDataProvider().apply {
            notificationsRepository = NotificationRepository(configManager, root.networkServiceBuilder().build(BalyNetworkNotificationApiService::class.java))
        }

        assertEquals((11 downTo 2).map { "m$it" }, onApp { data.fetchMessages(1) }.map { it.title })
        assertEquals(listOf("m1", "m0"), onApp { data.fetchMessages(2) }.map { it.title })
        assertEquals(12, onApp { data.getUnreadCount() }.count)
        // Reading one marks it read on the server.
        val first = AppHarness.backend.dashboard(driver).messages.last()
        onApp { MessageDetailDataProvider(data.notificationsRepository).sendSeenMessageIds(first.id) }
        assertTrue(first.read)
        assertEquals(11, onApp { data.getUnreadCount() }.count)
    }

    /** J21: a new acceptance-penalty config replaces the dashboard's; only the shown mode opens its dialog. */
    @Test
    fun acceptancePenaltyConfigShowsTheInformationDialogOnlyWhenAsked() {
        val config = AcceptanceConfig(numberOfOffers = 10, penaltyThreshold = 3)
        val quiet = AcceptancePenaltyCopier(config, 0).invoke(DashboardUiState())
        val shown = AcceptancePenaltyCopier(config, 1).invoke(DashboardUiState())

        assertEquals(config, quiet.acceptanceConfig)
        assertFalse(quiet.showInformationDialog)
        assertEquals(config, shown.acceptanceConfig)
        assertTrue(shown.showInformationDialog)
    }

    /**
     * J23: a partner page opens in the web view screen with the options the dashboard gives it: the
     * driver's token on the url; links on other schemes leave the web view.
     */
    @Test
    fun partnerPageOpensInTheWebViewWithTheDriversToken() {
        val app = RuntimeEnvironment.getApplication()
        WebViewLauncher.Builder(app).allowWebContentDebugging().internalUrlOptions(WebViewUrlOptions.internalUrlOptions)
            .queryParamOptions(WebViewUrlOptions.queryParamOptions("tok1")).withFilePicker().build().open("https://carfix.example/start")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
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

    /** J18: approving the terms and seeing a change log reach the server, which then stops offering them. */
    @Test
    fun approvedTermsAndSeenChangeLogsAreKeptByTheServer() {
        val (driver, root) = ProfileTest.rootComponent("+9647701230007")
        val api = root.networkServiceBuilder().build(BalyNetworkDashboardApiService::class.java)
        onApp { api.acceptTerms() }
        onApp { api.getChangeLogSeen(12) }

        assertTrue(AppHarness.backend.dashboard(driver).termsApproved)
        assertEquals(12, AppHarness.backend.dashboard(driver).changeLogSeen)
    }

    /** J30: About us from the menu shows the server's text. */
    @Test
    fun aboutUsFromTheMenuShowsTheServersText() {
        val (controller, _, presenter) = dashboard("+9647701230010")
        menu(controller.get(), presenter, "About us")
        shows(controller.get(), File("stubs/backend/data/about.txt").readText().trim().take(40))
    }

    /** J24: settings from the menu; signing out there removes the account and the app is back at sign-in. */
    @Test
    fun signingOutInSettingsReturnsToSignIn() {
        val (controller, _, presenter) = dashboard("+9647701230011")
        val activity = controller.get()
        menu(activity, presenter, "Settings")
        shows(activity, "Sign out of your account")
        AppHarness.click(activity, "Sign out of your account")
        shows(activity, "Do you want to sign out of your account?")
        // The app then recreates the activity without its root, which Robolectric's controller
        // can't do for an activity it didn't recreate itself (it throws while refocusing the window).
        runCatching { AppHarness.click(activity, "Sign out", last = true) }
        assertTrue(AccountManager.get(activity).accounts.isEmpty())
        assertTrue(AppHarness.texts(controller.get()).toString(), idleUntil { onScreen(controller.get(), "Sign in") })
    }

    /** J23: the menu's car repair partner opens in the web view with the config's token. */
    @Test
    fun carRepairFromTheMenuOpensThePartnerPageWithItsToken() {
        AppHarness.backend.config.add("car_fix", JsonObject().apply { addProperty("url", "https://carfix.example/"); addProperty("badge", ""); addProperty("token", "tok9") })
        val (controller, _, presenter) = dashboard("+9647701230012")
        menu(controller.get(), presenter, "Car repair")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals("https://carfix.example/?token=tok9", shadowOf(webView(web)).lastLoadedUrl)
    }

    /** J18: changed terms are accepted, then the change logs are seen; the server keeps both. */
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

    /** X1: the messages link opens the list; a message opens with its text and is then read on the server. */
    @Test
    fun messagesOpenFromTheirLinkAndReadingOneMarksIt() {
        val (controller, driver, _) = dashboard("+9647701230014") { d ->
            AppHarness.backend.dashboard(d).messages += Message("Fuel prices", body = "Fuel costs less from Monday")
        }
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/messages")))
        shows(activity, "Fuel costs less from Monday")
        AppHarness.click(activity, "Fuel costs less from Monday")
        assertTrue(idleUntil { AppHarness.backend.dashboard(driver).messages.single().read })
    }
}

private fun webView(activity: Activity): WebView = generateSequence(listOf(activity.window.decorView)) { level ->
    level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
}.flatten().filterIsInstance<WebView>().first()

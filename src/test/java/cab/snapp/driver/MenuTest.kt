package cab.snapp.driver

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core.AboutUsDataProvider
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
import cab.snapp.driver.units.aboutus.network.BalyNetworkAboutUsApiService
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
    /** J20: the button shows the destination the server holds and turns it off there. */
    @Test
    fun desiredDestinationButtonFollowsTheServersDestinationAndTurnsItOff() {
        val root = ProfileTest.rootComponent()
        val driver = AppHarness.signIn("+9647701230002")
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
        val root = ProfileTest.rootComponent()
        val driver = AppHarness.signIn("+9647701230003")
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
        val web = generateSequence(listOf(activity.window.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>().first()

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
        val root = ProfileTest.rootComponent()
        val driver = AppHarness.signIn("+9647701230007")
        val api = root.networkServiceBuilder().build(BalyNetworkDashboardApiService::class.java)
        onApp { api.acceptTerms() }
        onApp { api.getChangeLogSeen(12) }

        assertTrue(AppHarness.backend.dashboard(driver).termsApproved)
        assertEquals(12, AppHarness.backend.dashboard(driver).changeLogSeen)
    }

    /** J30: the about text is the server's. */
    @Test
    fun aboutUsTextComesFromTheServer() {
        val root = ProfileTest.rootComponent()
        val data = AboutUsDataProvider().apply { aboutUsApiService = root.networkServiceBuilder().build(BalyNetworkAboutUsApiService::class.java) }

        assertEquals(File("stubs/backend/data/about.txt").readText().trim(), onApp { data.getAbout() }.aboutContent)
    }
}

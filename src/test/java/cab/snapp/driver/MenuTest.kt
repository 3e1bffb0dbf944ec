package cab.snapp.driver

import app.core.AcceptanceConfig
import app.core.AcceptancePenaltyCopier
import app.core.ContextComponentStore
import app.core.DashboardUiState
import app.core.DesiredDestinationButtonApiFactory
import app.core.DesiredDestinationButtonDataProvider
import app.core.MessagesDataProvider
import app.core.NotificationRepository
import backend.Message
import backend.dashboard
import backend.desired
import cab.snapp.driver.ProfileTest.Companion.onApp
import cab.snapp.driver.models.repositories.network.BalyNetworkNotificationApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dashboard menu's units (J18-J24, J30, X1) as far as they stand without the dashboard that opens them. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backendFirst() {
            AppHarness.backend
        }
    }

    @Test
    fun desiredDestinationButtonFollowsTheServersDestinationAndTurnsItOff() {
        val (driver, root) = ProfileTest.signedInRoot("+9647701230002")
        val data = DesiredDestinationButtonDataProvider(DesiredDestinationButtonApiFactory.desiredDestinationButtonApi(root.networkServiceBuilder()))
        AppHarness.backend.desired(driver).desired = "35.7,51.4"

        assertEquals("35.7,51.4", onApp { data.getCurrentDesiredDestinationApiCall() })
        assertTrue(data.hasLatestEnabledDesiredDestination())
        onApp { data.disabledDesiredDestinationApiCall() }
        assertNull(AppHarness.backend.desired(driver).desired)
        assertFalse(data.hasLatestEnabledDesiredDestination())
    }

    @Test
    fun messagesComeAPageAtATimeNewestFirst() {
        val (driver, root) = ProfileTest.signedInRoot("+9647701230003")
        repeat(12) { AppHarness.backend.dashboard(driver).messages += Message("m$it") }
        val configManager = ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi()
        val data = MessagesDataProvider().apply {
            notificationsRepository = NotificationRepository(configManager, root.networkServiceBuilder().build(BalyNetworkNotificationApiService::class.java))
        }

        assertEquals((11 downTo 2).map { "m$it" }, onApp { data.fetchMessages(1) }.map { it.title })
        assertEquals(listOf("m1", "m0"), onApp { data.fetchMessages(2) }.map { it.title })
        assertEquals(12, onApp { data.getUnreadCount() }.count)
    }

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
}

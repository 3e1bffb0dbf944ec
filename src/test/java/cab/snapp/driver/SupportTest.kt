package cab.snapp.driver

import app.core.AppAccountManager
import app.core.AppComponentHolder
import app.core.ContextComponentStore
import app.core.TicketRepository
import backend.Driver
import backend.answerTicket
import backend.tickets
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app (logged out), then signs a new driver in with tokens the backend issued. The
 * session object outlives the test's app, so [signOut] ends it after the test.
 */
internal fun signedIn(phone: String): Driver {
    AppHarness.prepareDevice()
    val calls = AppHarness.backend.calls.size
    AppHarness.launch()
    // The logged-out unit's texts come only in a test JVM's first app, so the root's config call marks the start.
    assertTrue(AppHarness.idleUntil { "POST /v3/driver/config" in AppHarness.backend.calls.drop(calls) })
    val driver = AppHarness.backend.driver(phone)
    val tokens = AppHarness.backend.issueTokens(driver)
    AppAccountManager.createAccount(tokens["email"] as String, tokens["access_token"] as String, tokens["refresh_token"] as String, "3600")
    return driver
}

internal fun signOut() {
    AppAccountManager.removeAccount()
    AppAccountManager.release()
}

/** A service of the app's network component. */
internal fun <T> service(type: Class<T>): T = AppComponentHolder.getNetworkComponentOrThrow().networkServiceBuilder().build(type)

/** Runs [block] on the main dispatcher, as the app's units do, until it ends. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> await(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.Main).async { block() }
    AppHarness.idleUntil { result.isCompleted }
    return result.getCompleted()
}

internal fun configManager() = ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi()

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backendFirst() {
            AppHarness.backend
        }
    }

    @After
    fun end() = signOut()

    /** S9, S1, S12: a ticket names the ride or transaction it is about; answers count as unseen until read. */
    @Test
    fun ticketsNameTheirRideOrTransactionAndAnswersCountUntilSeen() {
        val backend = AppHarness.backend
        val driver = signedIn("09120000101")
        val api = service(BalyNetworkTicketApiService::class.java)
        val repository = TicketRepository(configManager(), api)

        val aboutRide = SupportSubcategory(id = 11, relation = 1, relationValue = RideHistoryInfo(humanReadableID = "R-9-0007"))
        val aboutPayment = SupportSubcategory(id = 21, relation = 2, relationValue = Transaction(transactionReference = "T-9-00003"))
        await { repository.sendTicket(aboutRide, "the fare is wrong") }
        val sent = await { repository.sendTicket(aboutPayment, "a top-up is missing") }
        assertEquals(listOf("R-9-0007", "T-9-00003"), backend.tickets(driver).map { it.get("relation_value").asString })
        assertEquals(listOf(1, 2), backend.tickets(driver).map { it.get("relation").asInt })

        backend.answerTicket(driver, sent.ticketId!!, "booked again")
        // Polling asks at once, then every 15 minutes.
        val polled = repository.startPolling().test()
        AppHarness.idleUntil { polled.values().isNotEmpty() }
        assertEquals(1, polled.values().first().count)
        assertEquals(TicketRepository.defaultInterval, repository.interval)
        assertTrue(AppHarness.idleUntil { repository.ticketEntity.replayCache.lastOrNull()?.unseenTicketsCount == 1 })
        polled.dispose()

        await { api.updateTicketAsSeen(sent.ticketId.toString()) }
        val again = repository.fetchUnseenTicketsCount().test()
        AppHarness.idleUntil { again.values().isNotEmpty() }
        assertEquals(0, again.values().first().count)
    }
}

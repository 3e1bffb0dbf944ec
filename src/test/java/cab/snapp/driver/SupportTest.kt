package cab.snapp.driver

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Starts the app logged out (the root's config call marks the start), then signs [phone]'s driver in. */
internal fun signedIn(phone: String): Driver {
    AppHarness.prepareDevice()
    AppHarness.launch()
    assertTrue(AppHarness.idleUntil { "POST /v3/driver/config" in AppHarness.backend.calls })
    return AppHarness.signIn(phone)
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

class SupportTest : AppTest() {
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

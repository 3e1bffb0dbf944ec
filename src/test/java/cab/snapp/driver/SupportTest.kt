package cab.snapp.driver

import app.core.AppComponentHolder
import android.Manifest.permission
import app.core.BannerEvent
import app.core.BaseViewModel
import app.core.ContextComponentStore
import app.core.Router
import app.core.SubcategoryEvents
import app.core.SupportActiveTicketEvent
import app.core.SupportSubcategoryController
import app.core.SupportSubcategoryDetailInteractor
import app.core.SupportSubmitTicketInteractor
import app.core.SupportTicketStateData
import app.core.TicketFormEvent
import app.core.SupportActiveTicketInteractor
import app.core.DashboardRouter
import app.core.SupportInteractor
import app.core.TicketRepository
import backend.Driver
import backend.addRide
import backend.answerTicket
import backend.supportFeedback
import backend.tickets
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app logged out (the root's config call marks the start), then signs [phone]'s driver in. */
internal fun signedIn(phone: String): Driver {
    AppHarness.prepareDevice()
    AppHarness.launch()
    assertTrue(AppHarness.idleUntil { "POST /v3/driver/config" in AppHarness.backend.calls })
    return AppHarness.signIn(phone)
}

/**
 * A signed-in driver with location allowed, set up by [given] before the start, on the dashboard;
 * [open] attaches a menu unit as the dashboard's menu does, and its interactor comes back once
 * attached.
 */
internal fun <I> onDashboard(phone: String, given: (Driver) -> Unit, open: (DashboardRouter) -> Unit): I {
    val driver = AppHarness.signIn(phone)
    given(driver)
    AppHarness.prepareDevice()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_BACKGROUND_LOCATION)
    AppHarness.launch()
    val root = (RuntimeEnvironment.getApplication() as App).rootRouter!!
    assertTrue(AppHarness.idleUntil(30) { root.children.values.any { it is DashboardRouter } })
    val dashboard = root.children.values.first { it is DashboardRouter } as DashboardRouter
    val before = dashboard.children.keys.toSet()
    open(dashboard)
    @Suppress("UNCHECKED_CAST")
    return dashboard.children.filterKeys { it !in before }.values.single().interactor as I
}

/** The interactor of the unit that [action] attaches under [parent]'s router. */
internal fun <I> childOf(parent: BaseViewModel<*, *, *, *>, action: () -> Unit): I {
    val router = parent.router as Router<*, *>
    val before = router.children.keys.toSet()
    action()
    assertTrue(AppHarness.idleUntil { (router.children.keys - before).isNotEmpty() })
    @Suppress("UNCHECKED_CAST")
    return router.children.filterKeys { it !in before }.values.single().interactor as I
}

/** A service of the app's network component. */
internal fun <T> service(type: Class<T>): T = AppComponentHolder.getNetworkComponentOrThrow().networkServiceBuilder().build(type)

internal fun configManager() = ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi()

class SupportTest : AppTest() {
    /** S1: the support home from the dashboard shows the help centre's categories, the frequent questions and the driver's last rides. */
    @Test
    fun supportHomeShowsCategoriesFrequentQuestionsAndLastRides() {
        val support = onDashboard<SupportInteractor>("09120000102", { AppHarness.backend.addRide(it, 90000.0, "Azadi Square", "Tajrish") }) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().isNotEmpty() && !support.state.value.updateRideHistoryItemsData.isNullOrEmpty() })
        assertEquals(listOf("Rides", "Credit and payments", "My account"), support.state.value.categories!!.map { it.title })
        assertEquals(listOf(11, 13, 22), support.state.value.faqs!!.map { it.id })
        assertEquals("Tajrish", support.state.value.updateRideHistoryItemsData!!.single().destinationFormattedAddress)
    }

    /** S2, S3: a category picked on the support home lists its questions; a question's answer takes the driver's thumbs-up. */
    @Test
    fun categoryQuestionAnswerTakesTheDriversFeedback() {
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000106", { driver = it }) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 })
        val account = support.state.value.categories!!.last()
        val list = childOf<SupportSubcategoryController>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SupportCategoryItemClicked(account)) }
        val documents = account.subCategories!!.last()!!
        val detail = childOf<SupportSubcategoryDetailInteractor>(list) { list.state.presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(documents)) }
        assertTrue(AppHarness.idleUntil { "GET /support/v1/subcat/32" in AppHarness.backend.calls })
        detail.state.presenterHandler.handleEvent(SupportTicketStateData.ThumbsUpClicked)
        assertTrue(AppHarness.idleUntil { AppHarness.backend.supportFeedback(driver)[32] == 1 })
    }

    /** S9: a ticket written from a question's answer reaches the support with the driver's text. */
    @Test
    fun ticketWrittenFromAnAnswerReachesTheSupport() {
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000107", { driver = it }) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 })
        val account = support.state.value.categories!!.last()
        val list = childOf<SupportSubcategoryController>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SupportCategoryItemClicked(account)) }
        val detail = childOf<SupportSubcategoryDetailInteractor>(list) { list.state.presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(account.subCategories!!.first()!!)) }
        assertTrue(AppHarness.idleUntil { "GET /support/v1/subcat/31" in AppHarness.backend.calls })
        val form = childOf<SupportSubmitTicketInteractor>(detail) { detail.state.presenterHandler.handleEvent(SupportTicketStateData.TicketingClicked) }
        form.state.presenterHandler.handleEvent(TicketFormEvent.OnSendButtonClick("My new number is 09350000000"))
        assertTrue(AppHarness.idleUntil { AppHarness.backend.tickets(driver).isNotEmpty() })
        assertEquals("My new number is 09350000000", AppHarness.backend.tickets(driver).single().get("text").asString)
    }

    /** S10: the active tickets opened from the support home list the driver's open ticket. */
    @Test
    fun activeTicketsListTheOpenTicket() {
        val support = onDashboard<SupportInteractor>("09120000104", {}) { it.attachSupport(false) }
        AppHarness.onApp { TicketRepository(configManager(), service(BalyNetworkTicketApiService::class.java)).sendTicket(SupportSubcategory(id = 31, relation = 0), "my new number is 09350000000") }
        val active = childOf<SupportActiveTicketInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.ActiveTicketsClicked) }
        assertTrue(AppHarness.idleUntil { !active.state.value.ticketsList.isNullOrEmpty() })
        assertEquals("Change my phone number", active.state.value.ticketsList!!.single().title)
    }

    /** S12: an answered ticket opened from the active tickets is read in its chat and marked seen. */
    @Test
    fun answeredTicketOpenedInItsChatIsMarkedSeen() {
        val backend = AppHarness.backend
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000105", { driver = it }) { it.attachSupport(false) }
        val sent = AppHarness.onApp { TicketRepository(configManager(), service(BalyNetworkTicketApiService::class.java)).sendTicket(SupportSubcategory(id = 31, relation = 0), "my new number is 09350000000") }
        backend.answerTicket(driver, sent.ticketId!!, "Your number is changed")
        val active = childOf<SupportActiveTicketInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.ActiveTicketsClicked) }
        assertTrue(AppHarness.idleUntil { !active.state.value.ticketsList.isNullOrEmpty() })
        active.state.presenterHandler.handleEvent(SupportActiveTicketEvent.ActiveTicketItemClicked(active.state.value.ticketsList!!.single()))
        assertTrue(AppHarness.idleUntil { backend.tickets(driver).single().get("seen").asInt == 1 })
        assertTrue("GET /support/v1/ticket/detail/${sent.ticketId}" in backend.calls)
    }

    /** S9, S1, S12: a ticket names the ride or transaction it is about; answers count as unseen until read. */
    @Test
    fun ticketsNameTheirRideOrTransactionAndAnswersCountUntilSeen() {
        val backend = AppHarness.backend
        val driver = signedIn("09120000101")
        val api = service(BalyNetworkTicketApiService::class.java)
        val repository = TicketRepository(configManager(), api)

        val aboutRide = SupportSubcategory(id = 11, relation = 1, relationValue = RideHistoryInfo(humanReadableID = "R-9-0007"))
        val aboutPayment = SupportSubcategory(id = 21, relation = 2, relationValue = Transaction(transactionReference = "T-9-00003"))
        AppHarness.onApp { repository.sendTicket(aboutRide, "the fare is wrong") }
        val sent = AppHarness.onApp { repository.sendTicket(aboutPayment, "a top-up is missing") }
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

        AppHarness.onApp { api.updateTicketAsSeen(sent.ticketId.toString()) }
        val again = repository.fetchUnseenTicketsCount().test()
        AppHarness.idleUntil { again.values().isNotEmpty() }
        assertEquals(0, again.values().first().count)
    }
}

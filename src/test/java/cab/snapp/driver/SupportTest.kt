/*
 * Drives the support units end to end against AppHarness's backend. Each test signs a driver in,
 * reaches the dashboard and attaches support. It then walks down the child units by firing
 * presenter events and checks both the interactors' state and what the backend recorded or was
 * called with. onDashboard stores the launched activity in screen, which shows reads, so shows
 * only works after an onDashboard call. onDashboard and childOf find a new unit by comparing the
 * router's child keys before and after an action, so each action must attach exactly one child.
 * Some tests send tickets straight through TicketRepository inside AppHarness.onApp, to set up
 * state without the form.
 */
package cab.snapp.driver

import app.core.AppComponentHolder
import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import app.core.RideHistoryEvent2
import app.core.RideHistoryEvents
import app.core.RideHistoryInteractor2
import app.core.RideHistoryListInteractor
import app.core.SupportClosedTicketFragment
import app.core.SupportMessageEvent
import app.core.SupportMessageInteractor
import app.core.SupportRideDetailsEvent
import app.core.SupportRideDetailsInteractor
import app.core.SupportSearchCategoryListInteractor
import app.core.SupportSearchEvent
import app.core.SupportTransactionHistoryListInteractor
import app.core.TransactionEvents
import backend.book
import backend.closeTicket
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
import app.core.SupportTicketingChatEvent
import app.core.SupportTicketingChatPresenter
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app logged out (the root's config call marks the start), then signs [phone]'s driver in. */
internal fun signedIn(phone: String): Driver {
    AppHarness.prepareDevice()
    AppHarness.launch()
    // signIn runs only once the config call has been seen; if that call never comes, the assertion
    // fails instead.
    assertTrue(AppHarness.idleUntil { "POST /v3/driver/config" in AppHarness.backend.calls })
    return AppHarness.signIn(phone)
}

/** The activity the last [onDashboard] launched, and its controller. */
internal lateinit var screen: Activity
/**
 * Both are lateinit: reading screen or launched before any onDashboard call throws
 * UninitializedPropertyAccessException, and each onDashboard call overwrites both.
 */
internal lateinit var launched: ActivityController<Activity>

/** Whether [text] comes on the screen of the last [onDashboard]. */
internal fun shows(text: String) = AppHarness.idleUntil { AppHarness.onScreen(screen, text) }

/**
 * A signed-in driver with location allowed, set up by [given] before the start, on the dashboard;
 * [open] attaches a menu unit as the dashboard's menu does, and its interactor comes back once
 * attached.
 */
internal fun <I> onDashboard(phone: String, given: (Driver) -> Unit, open: (DashboardRouter) -> Unit): I {
    // given runs after sign-in but before launch, so whatever it adds to the backend is already in
    // place when the app starts.
    val driver = AppHarness.signIn(phone)
    given(driver)
    AppHarness.prepareDevice()
    // The permissions are granted before launch so that the app starts with location allowed,
    // which the wait for the dashboard below relies on.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_BACKGROUND_LOCATION)
    launched = AppHarness.launch()
    screen = launched.get()
    val root = (RuntimeEnvironment.getApplication() as App).rootRouter!!
    // Waits up to 30 seconds for a DashboardRouter among the root's children; the next line then
    // takes the first such child.
    assertTrue(AppHarness.idleUntil(30) { root.children.values.any { it is DashboardRouter } })
    val dashboard = root.children.values.first { it is DashboardRouter } as DashboardRouter
    // toSet copies the keys, so the snapshot does not change when open attaches a child; the keys
    // missing from it afterwards belong to the new unit.
    val before = dashboard.children.keys.toSet()
    open(dashboard)
    @Suppress("UNCHECKED_CAST")
    return dashboard.children.filterKeys { it !in before }.values.single().interactor as I
}

/** The interactor of the unit that [action] attaches under [parent]'s router. */
internal fun <I> childOf(parent: BaseViewModel<*, *, *, *>, action: () -> Unit): I {
    // parent.router is cast so that its children map can be read; a router of another type throws
    // ClassCastException here.
    val router = parent.router as Router<*, *>
    val before = router.children.keys.toSet()
    action()
    // Waits until at least one new key appears: an action that attaches nothing fails here, and
    // one that attaches two fails at single() below.
    assertTrue(AppHarness.idleUntil { (router.children.keys - before).isNotEmpty() })
    @Suppress("UNCHECKED_CAST")
    return router.children.filterKeys { it !in before }.values.single().interactor as I
}

/** A service of the app's network component. */
internal fun <T> service(type: Class<T>): T = AppComponentHolder.getNetworkComponentOrThrow().networkServiceBuilder().build(type)

/**
 * Gets the application's context component store and its config manager, which is passed along
 * with a network service into each TicketRepository built below.
 */
internal fun configManager() = ContextComponentStore.createAndGet(RuntimeEnvironment.getApplication()).getConfigManagerApi()

class SupportTest : AppTest() {
    /** The support home from the dashboard shows the help centre's categories, the frequent questions and the driver's last rides; its banner opens the answer it tells of. */
    @Test
    fun supportHomeShowsCategoriesFrequentQuestionsAndLastRides() {
        val support = onDashboard<SupportInteractor>("09120000102", { AppHarness.backend.addRide(it, 90000.0, "Azadi Square", "Tajrish") }) { it.attachSupport(false) }
        // Categories and ride items arrive separately, so the wait covers both before either one
        // is asserted.
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().isNotEmpty() && !support.state.value.updateRideHistoryItemsData.isNullOrEmpty() })
        assertEquals(listOf("Rides", "Credit and payments", "My account"), support.state.value.categories!!.map { it.title })
        // The frequent questions come back as ids 11, 13 and 22; the banner below opens question
        // 13.
        assertEquals(listOf(11, 13, 22), support.state.value.faqs!!.map { it.id })
        assertEquals("Tajrish", support.state.value.updateRideHistoryItemsData!!.single().destinationFormattedAddress)
        assertTrue(shows("Read how offers are sent to drivers."))
        // The click goes through the shown view, and the proof that the answer opened is the
        // backend seeing GET /support/v1/subcat/13, not text on the screen.
        childOf<SupportSubcategoryDetailInteractor>(support) { AppHarness.click(screen, "Read how offers are sent to drivers.", exact = true) }
        assertTrue(AppHarness.idleUntil { "GET /support/v1/subcat/13" in AppHarness.backend.calls })
    }

    /** A category picked on the support home lists its questions; a question's answer takes the driver's thumbs-up. */
    @Test
    fun categoryQuestionAnswerTakesTheDriversFeedback() {
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000106", { driver = it }) { it.attachSupport(false) }
        // With exactly three categories, last() is "My account", and its last question is the one
        // fetched as subcat 32 below.
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 })
        val account = support.state.value.categories!!.last()
        // Events go straight to the presenter handler rather than through clicks, so these steps
        // do not depend on the layout.
        val list = childOf<SupportSubcategoryController>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SupportCategoryItemClicked(account)) }
        val documents = account.subCategories!!.last()!!
        val detail = childOf<SupportSubcategoryDetailInteractor>(list) { list.state.presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(documents)) }
        assertTrue(AppHarness.idleUntil { "GET /support/v1/subcat/32" in AppHarness.backend.calls })
        detail.state.presenterHandler.handleEvent(SupportTicketStateData.ThumbsUpClicked)
        // supportFeedback maps a question id to the driver's vote, and 1 is the thumbs-up recorded
        // for question 32.
        assertTrue(AppHarness.idleUntil { AppHarness.backend.supportFeedback(driver)[32] == 1 })
    }

    /** A ticket written from a question's answer reaches the support with the driver's text. */
    @Test
    fun ticketWrittenFromAnAnswerReachesTheSupport() {
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000107", { driver = it }) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 })
        val account = support.state.value.categories!!.last()
        val list = childOf<SupportSubcategoryController>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SupportCategoryItemClicked(account)) }
        val detail = childOf<SupportSubcategoryDetailInteractor>(list) { list.state.presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(account.subCategories!!.first()!!)) }
        assertTrue(AppHarness.idleUntil { "GET /support/v1/subcat/31" in AppHarness.backend.calls })
        // For this question, TicketingClicked attaches the ticket form directly; for the ride and
        // transaction questions further down it first attaches a list to pick from.
        val form = childOf<SupportSubmitTicketInteractor>(detail) { detail.state.presenterHandler.handleEvent(SupportTicketStateData.TicketingClicked) }
        // The form's bar shows its question's title whole.
        assertTrue(shows("Tell us more"))
        assertFalse(AppHarness.cutOff(screen, "Change my phone number"))
        form.state.presenterHandler.handleEvent(TicketFormEvent.OnSendButtonClick("My new number is 09350000000"))
        assertTrue(AppHarness.idleUntil { AppHarness.backend.tickets(driver).isNotEmpty() })
        // Each backend ticket is read as a JSON object, and its text field must hold exactly the
        // text OnSendButtonClick carried.
        assertEquals("My new number is 09350000000", AppHarness.backend.tickets(driver).single().get("text").asString)
    }

    /** The active tickets opened from the support home list the driver's open ticket. */
    @Test
    fun activeTicketsListTheOpenTicket() {
        val support = onDashboard<SupportInteractor>("09120000104", {}) { it.attachSupport(false) }
        // The ticket is sent through the repository on the app's side before the active tickets
        // unit attaches, so it already exists on the backend.
        AppHarness.onApp { TicketRepository(configManager(), service(BalyNetworkTicketApiService::class.java)).sendTicket(SupportSubcategory(id = 31, relation = 0), "my new number is 09350000000") }
        val active = childOf<SupportActiveTicketInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.ActiveTicketsClicked) }
        assertTrue(AppHarness.idleUntil { !active.state.value.ticketsList.isNullOrEmpty() })
        // The listed title is that of subcategory 31, the one the ticket was sent under.
        assertEquals("Change my phone number", active.state.value.ticketsList!!.single().title)
    }

    /** An answered ticket opened from the active tickets is read in its chat and marked seen. */
    @Test
    fun answeredTicketOpenedInItsChatIsMarkedSeen() {
        val backend = AppHarness.backend
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000105", { driver = it }) { it.attachSupport(false) }
        val sent = AppHarness.onApp { TicketRepository(configManager(), service(BalyNetworkTicketApiService::class.java)).sendTicket(SupportSubcategory(id = 31, relation = 0), "my new number is 09350000000") }
        // sendTicket's result carries the ticket id, and answering that id on the backend gives
        // the ticket an answer before the list is opened.
        backend.answerTicket(driver, sent.ticketId!!, "Your number is changed")
        val active = childOf<SupportActiveTicketInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.ActiveTicketsClicked) }
        assertTrue(AppHarness.idleUntil { !active.state.value.ticketsList.isNullOrEmpty() })
        // Opening the single listed ticket is what marks it seen; the backend record then reads
        // seen as 1, and its detail call is checked too.
        active.state.presenterHandler.handleEvent(SupportActiveTicketEvent.ActiveTicketItemClicked(active.state.value.ticketsList!!.single()))
        assertTrue(AppHarness.idleUntil { backend.tickets(driver).single().get("seen").asInt == 1 })
        assertTrue("GET /support/v1/ticket/detail/${sent.ticketId}" in backend.calls)
        // The driver finds the answer useful.
        AppHarness.unit<SupportTicketingChatPresenter>()!!.state.presenterHandler.handleEvent(SupportTicketingChatEvent.ThumbsUpClicked)
        assertTrue(AppHarness.idleUntil { backend.tickets(driver).single().get("feedback").asInt == 1 })
    }

    /** Every answer of a ticket shows in its chat, after the driver's text. */
    @Test
    fun everyAnswerOfATicketShowsInItsChat() {
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000115", { driver = it }) { it.attachSupport(false) }
        val sent = AppHarness.onApp { TicketRepository(configManager(), service(BalyNetworkTicketApiService::class.java)).sendTicket(SupportSubcategory(id = 31, relation = 0), "my new number is 09350000000") }
        // Two answers are added in order, so the chat must hold three messages: the driver's text
        // first, then both answers in the order they were given.
        AppHarness.backend.answerTicket(driver, sent.ticketId!!, "Which number is it?")
        AppHarness.backend.answerTicket(driver, sent.ticketId!!, "Your number is changed")
        val active = childOf<SupportActiveTicketInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.ActiveTicketsClicked) }
        assertTrue(AppHarness.idleUntil { !active.state.value.ticketsList.isNullOrEmpty() })
        active.state.presenterHandler.handleEvent(SupportActiveTicketEvent.ActiveTicketItemClicked(active.state.value.ticketsList!!.single()))
        // unit may be null until the chat attaches, which is why the wait uses safe calls and
        // orEmpty.
        assertTrue(AppHarness.idleUntil { AppHarness.unit<SupportTicketingChatPresenter>()?.state?.value?.messages.orEmpty().isNotEmpty() })
        assertEquals(listOf("my new number is 09350000000", "Which number is it?", "Your number is changed"), AppHarness.unit<SupportTicketingChatPresenter>()!!.state.value.messages.map { it.text })
    }

    /** A ticket names the ride or transaction it is about; answers count as unseen until read. */
    @Test
    fun ticketsNameTheirRideOrTransactionAndAnswersCountUntilSeen() {
        val backend = AppHarness.backend
        // No dashboard is needed here: after signedIn the test works with the repository and the
        // API directly.
        val driver = signedIn("09120000101")
        val api = service(BalyNetworkTicketApiService::class.java)
        val repository = TicketRepository(configManager(), api)

        // Relation 1 carries a ride's humanReadableID and relation 2 a transaction's reference;
        // the asserts below check that the backend stored each in relation and relation_value, in
        // sending order.
        val aboutRide = SupportSubcategory(id = 11, relation = 1, relationValue = RideHistoryInfo(humanReadableID = "R-9-0007"))
        val aboutPayment = SupportSubcategory(id = 21, relation = 2, relationValue = Transaction(transactionReference = "T-9-00003"))
        AppHarness.onApp { repository.sendTicket(aboutRide, "the fare is wrong") }
        val sent = AppHarness.onApp { repository.sendTicket(aboutPayment, "a top-up is missing") }
        assertEquals(listOf("R-9-0007", "T-9-00003"), backend.tickets(driver).map { it.get("relation_value").asString })
        assertEquals(listOf(1, 2), backend.tickets(driver).map { it.get("relation").asInt })

        // Only the second ticket gets an answer, so the polled unseen count is 1.
        backend.answerTicket(driver, sent.ticketId!!, "booked again")
        // Polling asks at once, then every 15 minutes.
        val polled = repository.startPolling().test()
        // The result of this wait is not asserted; the first() on the next line fails instead if
        // no value came.
        AppHarness.idleUntil { polled.values().isNotEmpty() }
        assertEquals(1, polled.values().first().count)
        assertEquals(TicketRepository.defaultInterval, repository.interval)
        // The polled count is also published to ticketEntity, whose replay cache holds the latest
        // value.
        assertTrue(AppHarness.idleUntil { repository.ticketEntity.replayCache.lastOrNull()?.unseenTicketsCount == 1 })
        // Disposing ends the polling subscription before the count is read once more below.
        polled.dispose()

        // Once the answered ticket is marked seen, a one-off fetch reports 0 unseen.
        AppHarness.onApp { api.updateTicketAsSeen(sent.ticketId.toString()) }
        val again = repository.fetchUnseenTicketsCount().test()
        AppHarness.idleUntil { again.values().isNotEmpty() }
        assertEquals(0, again.values().first().count)
    }
    /** A search from the support home finds the question whose title holds the term, and opens its answer. */
    @Test
    fun searchFindsAQuestionAndOpensItsAnswer() {
        val support = onDashboard<SupportInteractor>("09120000108", {}) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 })
        val search = childOf<SupportSearchCategoryListInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SearchFieldClicked) }
        // The term is upper case while the matching title is "The fare of a ride is wrong", so the
        // search ignores case; only question 11 matches.
        search.state.presenterHandler.handleEvent(SupportSearchEvent.SearchTermTyped("FARE"))
        assertTrue(shows("The fare of a ride is wrong"))
        assertEquals(listOf(11), search.state.value.searchResultFetched!!.map { it.id })
        childOf<SupportSubcategoryDetailInteractor>(search) { search.state.presenterHandler.handleEvent(SupportSearchEvent.SearchResultItemClicked(search.state.value.searchResultFetched!!.single())) }
        assertTrue(AppHarness.idleUntil { "GET /support/v1/subcat/11" in AppHarness.backend.calls })
    }

    /** All rides from the support home list the driver's rides; a ride's details lead to the questions about rides. */
    @Test
    fun rideHistoryInSupportLeadsFromARideToTheQuestionsAboutRides() {
        val support = onDashboard<SupportInteractor>("09120000109", { AppHarness.backend.addRide(it, 90000.0, "Azadi Square", "Tajrish") }) { it.attachSupport(false) }
        assertTrue(shows("All rides"))
        // Clicking "All rides" attaches the history unit under support, with the one ride that was
        // added before launch.
        val history = childOf<RideHistoryInteractor2>(support) { AppHarness.click(screen, "All rides", exact = true) }
        assertTrue(AppHarness.idleUntil { history.state.value.rideHistoryList.size == 1 })
        assertTrue(shows("Ride history"))
        val details = childOf<SupportRideDetailsInteractor>(history) { history.state.presenterHandler.handleEvent(RideHistoryEvent2.RideItemClickEvent(history.state.value.rideHistoryList.single())) }
        assertTrue(shows("Ride details"))
        assertEquals("Tajrish", details.state.value.rideHistoryInfo!!.destinationFormattedAddress)
        // Support from a ride's details opens the subcategory list loaded by GET
        // /support/v1/subcats, which holds the lost-item question.
        childOf<SupportSubcategoryController>(details) { details.state.presenterHandler.handleEvent(SupportRideDetailsEvent.OnSupportButtonClicks) }
        assertTrue(shows("A passenger left something in my car"))
        assertTrue("GET /support/v1/subcats" in AppHarness.backend.calls)
    }

    /** [phone]'s driver, who has had a ride and a voucher, on the answer to the first question of the support home's category [category]. */
    private fun firstAnswer(phone: String, category: Int): Triple<Driver, SupportInteractor, SupportSubcategoryDetailInteractor> {
        lateinit var driver: Driver
        // One ride and one 20000 voucher give the driver both a ride history and a two-entry
        // ledger, which the ride and transaction tests pick from.
        val support = onDashboard<SupportInteractor>(phone, { driver = it; AppHarness.backend.addRide(it, 90000.0, "Azadi Square", "Tajrish"); AppHarness.backend.book(it, 20000.0, "voucher", "V-0") }) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 && !support.state.value.updateRideHistoryItemsData.isNullOrEmpty() })
        // category is an index in the home's order: 0 is Rides and 1 is Credit and payments.
        val chosen = support.state.value.categories!![category]
        val list = childOf<SupportSubcategoryController>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SupportCategoryItemClicked(chosen)) }
        // childOf's type argument comes from the Triple's declared type,
        // SupportSubcategoryDetailInteractor.
        return Triple(driver, support, childOf(list) { list.state.presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(chosen.subCategories!!.first()!!)) })
    }

    /** Sends the ticket [form]; the id of the ride or transaction the server holds it about. */
    private fun sentAbout(driver: Driver, form: SupportSubmitTicketInteractor): String {
        // The text is fixed; only the relation_value the server stored is returned for the caller
        // to compare.
        form.state.presenterHandler.handleEvent(TicketFormEvent.OnSendButtonClick("please check this"))
        assertTrue(AppHarness.idleUntil { AppHarness.backend.tickets(driver).isNotEmpty() })
        // single() fails if the driver has more than one ticket, which is why each caller signs in
        // a different phone number.
        return AppHarness.backend.tickets(driver).single().get("relation_value").asString
    }

    /** A question about a ride lists the driver's rides; the ticket written after picking one names it. */
    @Test
    fun rideQuestionTicketNamesTheRidePickedFromTheList() {
        val (driver, support, detail) = firstAnswer("09120000110", 0)
        val rideList = childOf<RideHistoryListInteractor>(detail) { detail.state.presenterHandler.handleEvent(SupportTicketStateData.TicketingClicked) }
        // firstAnswer already waited for the home's ride items, so this waits for the second
        // ride-history call, made once the ride list attaches.
        assertTrue(AppHarness.idleUntil { AppHarness.backend.calls.count { it == "GET /v2/driver/ride/history" } == 2 })
        // The ride picked is the home's single ride item, the one added in firstAnswer.
        val form = childOf<SupportSubmitTicketInteractor>(rideList) { rideList.state.presenterHandler.handleEvent(RideHistoryEvents.RideSelected(support.state.value.updateRideHistoryItemsData!!.single())) }
        // Ride ids follow R-<driver id>-<four digits>, and this driver's one ride is 0001: for a
        // driver with id 7 that gives R-7-0001.
        assertEquals("R-${driver.id}-0001", sentAbout(driver, form))
    }

    /** A driver who has had no ride yet and asks about a ride is told so on the ride list. */
    @Test
    fun rideQuestionOfADriverWithoutRidesSaysThereAreNone() {
        // With no given step the driver has no rides, so the ride list shows its empty text.
        val support = onDashboard<SupportInteractor>("09120000117", {}) { it.attachSupport(false) }
        assertTrue(AppHarness.idleUntil { support.state.value.categories.orEmpty().size == 3 })
        val chosen = support.state.value.categories!![0]
        val list = childOf<SupportSubcategoryController>(support) { support.state.presenterHandler.handleEvent(BannerEvent.SupportCategoryItemClicked(chosen)) }
        val detail = childOf<SupportSubcategoryDetailInteractor>(list) { list.state.presenterHandler.handleEvent(SubcategoryEvents.SubcategorySelected(chosen.subCategories!!.first()!!)) }
        childOf<RideHistoryListInteractor>(detail) { detail.state.presenterHandler.handleEvent(SupportTicketStateData.TicketingClicked) }
        assertTrue(shows("You haven't had any rides yet"))
    }

    /** A question about a transaction lists the ledger's transactions, newest first; the ticket names the one picked. */
    @Test
    fun transactionQuestionListsTheLedgerAndTheTicketNamesThePickedOne() {
        val (driver, _, detail) = firstAnswer("09120000111", 1)
        val transactions = childOf<SupportTransactionHistoryListInteractor>(detail) { detail.state.presenterHandler.handleEvent(SupportTicketStateData.TicketingClicked) }
        assertTrue(AppHarness.idleUntil { transactions.state.value.transactionList.size == 2 })
        // Newest first: the voucher, booked after the ride, comes first, so first() below picks
        // it.
        assertEquals(listOf("voucher V-0", "ride R-${driver.id}-0001"), transactions.state.value.transactionList.map { it.txt })
        assertTrue(shows("voucher V-0"))
        val form = childOf<SupportSubmitTicketInteractor>(transactions) { transactions.state.presenterHandler.handleEvent(TransactionEvents.TransactionItemClicked(transactions.state.value.transactionList.first())) }
        // Transaction references follow T-<driver id>-<five digits>; the voucher is the driver's
        // second transaction, hence 00002.
        assertEquals("T-${driver.id}-00002", sentAbout(driver, form))
    }

    /** A ticket the support has closed is listed among the closed requests. */
    @Test
    fun ticketClosedByTheSupportIsListedAsClosed() {
        lateinit var driver: Driver
        val support = onDashboard<SupportInteractor>("09120000112", { driver = it }) { it.attachSupport(false) }
        val sent = AppHarness.onApp { TicketRepository(configManager(), service(BalyNetworkTicketApiService::class.java)).sendTicket(SupportSubcategory(id = 31, relation = 0), "my new number is 09350000000") }
        AppHarness.backend.closeTicket(driver, sent.ticketId!!)
        val closed = childOf<SupportClosedTicketFragment>(support) { support.state.presenterHandler.handleEvent(BannerEvent.ClosedTicketsClicked) }
        assertTrue(shows("Closed requests"))
        assertTrue(shows("Change my phone number"))
        // The closed list holds the closed ticket's id and nothing else.
        assertEquals(listOf(sent.ticketId), closed.state.value.ticketsList!!.map { it.id })
    }

    /** The support message's call row dials the call centre's number from the config. */
    @Test
    fun supportMessageCallDialsTheCallCentre() {
        val support = onDashboard<SupportInteractor>("09120000113", {}) { it.attachSupport(false) }
        val message = childOf<SupportMessageInteractor>(support) { support.state.presenterHandler.handleEvent(BannerEvent.CallSupportClicked) }
        assertTrue(shows("Call support"))
        message.state.presenterHandler.handleEvent(SupportMessageEvent.Call)
        // The Call event starts a dial intent, and its number must match call_center_number in the
        // backend's config.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + AppHarness.backend.config.get("call_center_number").asString, dial.data.toString())
    }
}

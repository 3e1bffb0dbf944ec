/*
 * Drives the support screen. On attach it marks the state busy, sends each UI event from the state
 * producer to a handler, and loads support data, banners, ticket counts and ride history in turn.
 * It then clears busy and keeps copying the support entity into the state. It also listens to
 * action flows from child units and answers them by attaching or detaching those units through the
 * router, often reloading the active tickets count. Deep links set pending flags that
 * handleTicketStatus reads on each ticket update to open a message or the ride history.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.support.publics.SupportActions
import cab.snapp.driver.support.units.support.textResource.SupportTextResource
import cab.snapp.driver.support.units.supportActiveTicket.api.SupportActiveTicketActions
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

class SupportInteractor :
    UnitPresenterBase<SupportInteractor, SupportRouter, SupportInteractor.SupportView, SupportDataProvider, SupportTextResource, SupportDehkhodaKey>() {
    override val savedInstanceTag: String
        get() = "Support_TAG"
    /**
     * Always null, so nothing is stored under savedInstanceTag.
     */
    override val savedInstanceState: Bundle?
        get() = null

    @Inject lateinit var supportSubcategoryActions: MutableSharedFlow<SupportSubcategoryActions>

    @Inject lateinit var rideDetailsActions: MutableSharedFlow<SupportRideDetailsActions>

    /**
     * Latest category chosen from the list, emitted by supportCategoryItemClicked. The combine in
     * onAttach pairs it with subcategory actions so the search list opens with this category.
     */
    @Inject lateinit var selectedCategory: MutableSharedFlow<SupportCategory>

    /**
     * Emitted by faqItemClicked before details are attached. The combine in onAttach uses it so
     * GoToTicket opens a message for this subcategory.
     */
    @Inject lateinit var selectedSupportSubcategorySubject: MutableSharedFlow<SupportSubcategory>

    /**
     * Holds the SupportUiState that every handler changes through copy, and delivers the
     * BannerEvent stream collected in onAttach.
     */
    @Inject lateinit var state: StateProducer<SupportUiState, BannerEvent>

    @Inject lateinit var supportMessageActions: MutableSharedFlow<SupportMessageActions>

    @Inject lateinit var ticketRepository: TicketRepository

    /**
     * Outgoing channel to the parent; closeButtonClicked pushes ACTION_CLOSE here.
     */
    @Inject lateinit var supportActions: PublishRelay<SupportActions>

    @Inject lateinit var supportSubcategoryDetailActions: MutableSharedFlow<SupportSubcategoryDetailActions>

    @Inject lateinit var supportSearchCategoryListActions: MutableSharedFlow<SupportSearchCategoryListActions>

    @Inject lateinit var supportActiveTicketAction: MutableSharedFlow<SupportActiveTicketActions>

    @Inject lateinit var supportClosedTicketAction: MutableSharedFlow<SupportClosedTicketActions>

    /**
     * Any emission, whatever its value, detaches the ride history unit.
     */
    @Inject lateinit var rideHistoryActions: MutableSharedFlow<MenuUnitsActions>

    /**
     * Emitted before the ride details unit is attached, so that unit has the selected ride.
     */
    @Inject lateinit var rideHistoryInfo: MutableSharedFlow<RideHistoryInfo>

    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject lateinit var supportRepository: SupportRepository

    /**
     * Set in handleTicketStatus. It is true only for a non-null ticket whose category is not 0,
     * and it is passed to the message unit as refresh.
     */
    var hasPendingSupport = false
    /**
     * Set by a support-transaction deep link. While this or rideHistoryDeepLinkPending is true,
     * each ticket update is acted on.
     */
    var transactionDeepLinkPending = false

    var rideHistoryDeepLinkPending = false

    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportTextResource, SupportDehkhodaKey>>
    @Inject override lateinit var dehkhoda: DehkhodaProvider

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // Busy stays true until the first five fetches below have run.
        state.update { copy(isBusy = true) }

        // Events with no matching branch are ignored.
        state.collectEvents { event ->
            when (event) {
                is BannerEvent.ActiveTicketsClicked -> activeTicketsClicked(router)
                is BannerEvent.BannerClicked -> bannerClicked(event.banner)
                is BannerEvent.BannerGotItClicked -> bannerGotItClicked(event.banner)
                is BannerEvent.CallSupportClicked -> callSupportClicked()
                is BannerEvent.CloseButtonClicked -> closeButtonClicked()
                is BannerEvent.ClosedTicketsClicked -> closedTicketsClicked(router)
                is BannerEvent.DismissToast -> dismissToast()
                is BannerEvent.FaqItemClicked -> faqItemClicked(event.subcategory)
                is BannerEvent.RideHistoryItemClicked -> rideHistoryItemClicked(event.info)
                is BannerEvent.RideHistoryLastItemClicked -> rideHistoryLastItemClicked()
                is BannerEvent.SearchFieldClicked -> searchFieldClicked()
                is BannerEvent.SupportCategoryItemClicked -> supportCategoryItemClicked(event.category)
                else -> Unit
            }
        }

        // The fetches run one after another in a single coroutine, each wrapped in runCatching, so
        // one failure does not stop the rest. Busy is cleared only after the ride history request
        // returns.
        presenterScope.launch {
            fetchSupport()
            fetchBannersRequest()
            fetchActiveTicketsCount()
            fetchUnseenTicketsCount()
            fetchRideHistoryRequest()
            state.update { copy(isBusy = false) }
            // This collect suspends for as long as supportEntity emits, so it must stay last; any
            // call placed after it would wait.
            fetchCategoryAndFaqData()
        }
        interactorScope.launch {
            rideHistoryActions.collect {
                router.detachRideHistory()
            }
        }
        interactorScope.launch {
            // Any action from the active tickets unit detaches it and reloads the count, which
            // also recomputes supportItemState.
            supportActiveTicketAction.collect {
                router.detachActiveTicket()
                fetchActiveTicketsCount()
            }
        }

        interactorScope.launch {
            supportClosedTicketAction.collect {
                router.detachClosedTicket()
                fetchActiveTicketsCount()
            }
        }

        interactorScope.launch {
            // combine emits only after both flows have a value, and it pairs the latest of each.
            // Each action is handled once, so a new category alone does not attach the search
            // list again.
            var handledIndex = -1
            combine(
                selectedCategory,
                supportSubcategoryActions.withIndex()
            ) { category, action ->
                if (action.value == SupportSubcategoryActions.GoToSearch && action.index != handledIndex) {
                    handledIndex = action.index
                    router.attachSupportSearchCategoryList(category)
                }
            }.collect()
        }
        interactorScope.launch {
            supportMessageActions.collect {
                router.detachSupportMessage()
                fetchActiveTicketsCount()
            }
        }

        interactorScope.launch {
            // Pairs the latest subcategory with each detail action. The attached check stops a
            // second message from opening while one is already shown.
            combine(
                selectedSupportSubcategorySubject,
                supportSubcategoryDetailActions
            ) { supportSubcategory, action ->
                if (action == SupportSubcategoryDetailActions.GoToTicket) {
                    if (router.isSupportMessageAttached.not()) {
                        router.attachSupportMessage(support = supportSubcategory)
                    }
                }
            }.collect()
        }

        interactorScope.launch {
            // An attached message is detached first, so the new support always opens in a fresh
            // message unit.
            supportSearchCategoryListActions
                .filterIsInstance<SupportSearchCategoryListActions.GoToMessage>()
                .onEach {
                    if (router.isSupportMessageAttached) {
                        router.detachSupportMessage()
                    }
                    router.attachSupportMessage(it.support)
                }
                .collect()
        }
        interactorScope.launch {
            // Same replace-then-attach rule as for messages, applied to the subcategory details
            // unit.
            supportSearchCategoryListActions
                .filterIsInstance<SupportSearchCategoryListActions.GoToSubcategoryDetail>()
                .onEach {
                    if (router.isSupportCategoryDetailsAttached) {
                        router.detachSupportCategoryDetails()
                    }
                    router.attachSupportSubcategoryDetails(it.subcategory)
                }
                .collect()
        }

        // Back from the subcategories, the search, the ride details and a subcategory's detail.
        interactorScope.launch { supportSubcategoryActions.collect(SubcategoryActionsCollector(this@SupportInteractor)) }
        interactorScope.launch { collectSearchCategoryActions() }
        interactorScope.launch { collectSupportActions(this@SupportInteractor) }
        interactorScope.launch {
            supportSubcategoryDetailActions.collect {
                // Only NAVIGATE_BACK is handled here; GoToTicket is handled by the combine above.
                if (it == SupportSubcategoryDetailActions.NAVIGATE_BACK) router.detachSupportCategoryDetails()
            }
        }

        // The pending deep-link flags are read on each ticket update, so a deep link that arrives
        // after attach is still followed.
        presenterScope.launch { handleTicketStatus() }
    }

    private fun activeTicketsClicked(router: SupportRouter) {
        router.attachActiveTicket()
    }

    private fun bannerClicked(banner: SupportBanner?) {
        // The banner is passed on as is, even when null.
        interactorScope.launch { router.openBanner(banner) }
    }

    private fun bannerGotItClicked(banner: SupportBanner?) {
        // A banner is cached as dismissed only when both the banner and its id are non-null;
        // otherwise nothing happens.
        banner?.id?.let { dataProvider.cacheDismissedBannerId(it) }
    }

    private fun callSupportClicked() {
        // Busy is set and cleared around the attach in the same call, not across any asynchronous
        // work.
        state.update { copy(isBusy = true) }
        router.attachSupportMessage()
        state.update { copy(isBusy = false) }
    }

    private fun closeButtonClicked() {
        supportActions.accept(SupportActions.ACTION_CLOSE)
    }

    private fun closedTicketsClicked(router: SupportRouter) {
        router.attachClosedTicket()
    }

    private fun dismissToast() {
        state.update { copy(error = null) }
    }

    private fun faqItemClicked(subcategory: SupportSubcategory?) {
        // A null subcategory is ignored.
        if (subcategory != null) {
            interactorScope.launch {
                // The emit comes before the attach, so the combine on
                // selectedSupportSubcategorySubject already holds this subcategory when details
                // sends GoToTicket.
                selectedSupportSubcategorySubject.emit(subcategory)
                router.attachSupportSubcategoryDetails(subcategory)
            }
        }
    }

    private suspend fun rideHistoryItemClicked(info: RideHistoryInfo) {
        // Runs in presenterScope. The info is emitted before ride details is attached.
        presenterScope.launch {
            rideHistoryInfo.emit(info)
            router.attachSupportRideDetails()
        }
    }

    private fun rideHistoryLastItemClicked() {
        router.attachRideHistory()
    }

    private fun searchFieldClicked() {
        router.attachSearchCategoryList()
    }

    private fun supportCategoryItemClicked(category: SupportCategory?) {
        if (category != null) {
            // The emit is launched in its own coroutine, so the attach on the next line does not
            // wait for it.
            interactorScope.launch { selectedCategory.emit(category) }
            router.attachSupportSubcategory()
        }
    }

    // Ticket updates are only followed while a support deep link is pending.
    private suspend fun handleTicketStatus() {
        // For each ticket entity emission, with a deep link pending: a non-null ticket opens a
        // message built from its category, id and title (a null title becomes an empty string),
        // and a null ticket ends with the entity cleared.
        ticketRepository.ticketEntity.collect { ticket ->
            if (transactionDeepLinkPending || rideHistoryDeepLinkPending) {
                // Example: a ticket with category 5 gives true, so the message opens with refresh
                // true; category 0 gives false, and the message still opens, with refresh false.
                hasPendingSupport = ticket != null && ticket.category != 0
                if (ticket != null) {
                    router.attachSupportMessage(
                        SupportSubcategory(
                            id = ticket.category,
                            isActiveTicket = true,
                            ticketId = ticket.id,
                            text = ticket.title.orEmpty()
                        ),
                        refresh = hasPendingSupport
                    )
                } else {
                    // A null ticket under a ride history deep link resets the saved beginning date
                    // to null. It records one display only when the count is 0, then opens ride
                    // history.
                    if (rideHistoryDeepLinkPending) {
                        sharedPreferencesManager.saveRideHistoryBeginningDateIfNeed(null)
                        if (sharedPreferencesManager.rideHistoryUiDisplayCount == 0) sharedPreferencesManager.saveRideListUiDisplay()
                        presenterScope.launch { router.attachRideHistory(isAfterKitServiceClicked = false) }
                    }
                    ticketRepository.clearTicketEntity()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Reloads the count when going back while ride history is attached; super then decides
        // whether back is consumed.
        if (router.isRideHistoryAttached()) {
            presenterScope.launch { fetchActiveTicketsCount() }
        }
        return super.onBackPressed()
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // Both path2's value and extraData must be present; any other path is ignored. Each known
        // path opens the subcategory unit with isSupportTabClicked false and leaves the message to
        // handleTicketStatus.
        if (deepLink.path2?.value != null && deepLink.extraData != null) {
            when (deepLink.path2?.value) {
                "support-transaction" -> {
                    transactionDeepLinkPending = true
                    router.attachSupportSubcategory(isSupportTabClicked = false)
                }

                "support-ride-history" -> {
                    rideHistoryDeepLinkPending = true
                    router.attachSupportSubcategory(isSupportTabClicked = false)
                }

                else -> {}
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: SupportTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Copies the resolved texts into the UI state so the view can use them.
        state.update { copy(texts = texts) }
    }

    // Without active tickets, the closed tickets count decides the support item state.
    suspend fun fetchActiveTicketsCount() {
        // A null result or null count returns without touching the state. Otherwise, failures that
        // are not cancellations set an error instead.
        runCatching {
            dataProvider.fetchActiveTicketsCount()
        }
            .onFailure { error ->
                if (error !is CancellationException) {
                    state.update { copy(error = Error.ActiveTicketsCount) }
                }
            }.onSuccess { result ->
                val count: Int = result?.count?.toInt() ?: return
                state.update { copy(activeTicketsCount = count) }
                // Example: count 2 with 3 unseen gives ACTIVE_TICKET_HAS_UNSEEN, and with 0 unseen
                // gives ACTIVE_TICKET_NO_UNSEEN. A null unseen count leaves supportItemState as it
                // was.
                if (count > 0) {
                    // Reads unseenTicketsCount from the latest ticket entity held by the
                    // repository.
                    val unSeenMessages = ticketRepository.ticketEntity.lastValue()?.unseenTicketsCount
                    if (unSeenMessages != null) {
                        if (unSeenMessages > 0) state.update { copy(supportItemState = SupportItemState.ACTIVE_TICKET_HAS_UNSEEN) } else state.update { copy(supportItemState = SupportItemState.ACTIVE_TICKET_NO_UNSEEN) }
                    }
                } else {
                    // With no active tickets the closed count decides the state. Example: 4 gives
                    // CLOSE_TICKET, 0 gives NO_TICKET, and a null count changes nothing.
                    runCatching {
                        dataProvider.fetchClosedTicketsCount()
                    }.onFailure { error ->
                        if (error !is CancellationException) {
                            state.update { copy(error = Error.ActiveTicketsCount) }
                        }
                    }.onSuccess { response ->
                        val closeTicketCount = response.count?.toInt() ?: return@onSuccess
                        if (closeTicketCount > 0) {
                            state.update { copy(supportItemState = SupportItemState.CLOSE_TICKET) }
                        } else {
                            state.update { copy(supportItemState = SupportItemState.NO_TICKET) }
                        }
                    }
                }
            }
    }

    private suspend fun fetchBannersRequest() {
        runCatching {
            // Failure clears the banner. A result equal to emptyBanner leaves the previous banner
            // in the state.
            dataProvider.fetchBanners()
        }.onFailure { error ->
            if (error !is CancellationException) {
                state.update { copy(banner = null) }
            }
        }.onSuccess { banner ->
            if (banner != dataProvider.emptyBanner) {
                state.update { copy(banner = banner) }
            }
        }
    }

    private suspend fun fetchCategoryAndFaqData() {
        // Each new support entity replaces the one in the state; this call does not return while
        // the flow stays open.
        supportRepository.supportEntity.collect { entity ->
            state.update { copy(supportEntity = entity) }
        }
    }

    private suspend fun fetchRideHistoryRequest() {
        // Both outcomes set loading back to false. On failure rideHistory keeps its previous
        // value; on success a null list becomes an empty list.
        state.update { copy(isRideHistoryLoading = true) }
        runCatching {
            dataProvider.fetchRideHistory()
        }.onFailure {
            state.update { copy(isRideHistoryLoading = false) }
        }.onSuccess { response ->
            val ridesList = response.ridesList
            if (ridesList != null) {
                state.update { copy(isRideHistoryLoading = false, rideHistory = ridesList) }
            } else {
                state.update { copy(isRideHistoryLoading = false, rideHistory = emptyList()) }
            }
        }
    }

    private suspend fun fetchSupport() {
        runCatching {
            // Only failure is handled here; the fetched data reaches the state through
            // supportEntity, collected in fetchCategoryAndFaqData.
            supportRepository.fetchSupport()
        }.onFailure { error ->
            if (error !is CancellationException) {
                state.update { copy(error = Error.Support) }
            }
        }
    }

    private suspend fun fetchUnseenTicketsCount() {
        runCatching {
            // Failure is ignored and a null count leaves the flag as it was. Example: 2 sets
            // hasUnseenTickets true, and 0 sets it false.
            dataProvider.fetchUnseenTicketsCount()
        }.onSuccess { response ->
            val unseenCount = response.count?.toInt() ?: return@onSuccess
            if (unseenCount > 0) {
                state.update { copy(hasUnseenTickets = true) }
            } else {
                state.update { copy(hasUnseenTickets = false) }
            }
        }
    }

    /** What failed to load. */
    enum class Error { ActiveTicketsCount, Support }

    interface SupportView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()
        override fun onDetach()
    }
}

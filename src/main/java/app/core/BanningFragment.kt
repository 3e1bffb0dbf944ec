/*
 * Drives the banning screen by reading and updating a shared StateProducer that holds the current
 * banning record, texts and chat-dialog flag, and turns user actions into router navigation,
 * support-chat toggling, app exit or analytics. On attach it registers an event collector and
 * launches the banning and record-update observations in interactorScope. Blocking records feed
 * updateBlockingTimer, which turns the record's end time into a day or minute countdown pushed
 * into state. The confirm button, back press and deep links all branch on that state, and support
 * chat is opened or closed only through toggleSupportChat, which pairs the router call with a
 * DialogStateAction update.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.banning.api.BanningActions
import cab.snapp.driver.banning.dehkhoda.BanningDehkhodaKeys
import cab.snapp.driver.banning.dehkhoda.BanningTexts
import cab.snapp.driver.banning.models.BanningType
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.reportmodule.analytics.ProviderAnalytics
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BanningFragment :
    UnitPresenterBase<BanningFragment, BanningRouter, BanningFragment.BanningView, BanningDataProvider, BanningTexts, BanningDehkhodaKeys>() {

    override val savedInstanceTag: String
        get() = TAG

    override val savedInstanceState: Bundle?
        get() = null

    private val analytics: ProviderAnalytics by AnalyticsLazyDelegate()

    @Inject
    lateinit var banningActions: MutableSharedFlow<BanningActions>

    @Inject
    lateinit var supportMessageActions: MutableSharedFlow<SupportMessageActions>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys>>

    @Inject
    lateinit var openAppApi: OpenAppApi

    @Inject
    lateinit var state: StateProducer<BanningUiState, BanningAction>

    /**
     * Returns null when the state holds no banning record.
     */
    internal fun getCurrentDeactivationType(): BanningType? =
        state.value.banningRecordItem?.deactivationType

    /**
     * Differs from handleBlocking only in asking the repository to show the reason first; a record
     * without until leaves the timer untouched.
     */
    internal fun handleBanningFromOffering(banningRecordItem: BanningRecord) {
        dataProvider.banningRepository.showReason()
        banningRecordItem.until?.let { updateBlockingTimer(it.toLong(), banningRecordItem.reasonId) }
    }

    internal fun handleBlocking(banningRecordItem: BanningRecord) {
        banningRecordItem.until?.let { updateBlockingTimer(it.toLong(), banningRecordItem.reasonId) }
    }

    /**
     * BANNING_FROM_OFFER confirmations also close through here, so closing always runs as a
     * coroutine in interactorScope.
     */
    internal fun handleCloseAction() {
        interactorScope.launch { closeBanning() }
    }

    internal fun onBanningApiThrowError() {
        interactorScope.launch { emitApiFailureError() }
    }

    internal fun onCompleteBlockingTimer() {
        interactorScope.launch { CompleteBlockingTimerCoroutine(this@BanningFragment)() }
    }

    /**
     * Branches on the deactivation type, then sends a DriverBanning event for every call,
     * including when there is no record, in which case the reason id is -1 and the event is
     * "DriverBanning-1".
     */
    internal fun onConfirmButtonClickEvent() {
        when (state.value.banningRecordItem?.deactivationType) {
            null -> Unit
            BanningType.BLOCKED -> {
                val banningRecordItem = state.value.banningRecordItem
                val guideUrl = state.value.banningRecordItem?.guideUrl
                if (banningRecordItem != null) {
                    // A null or blank guide URL finishes the app. Otherwise a tel link opens
                    // support chat, a recognised deeplink opens in-app units, and anything else
                    // opens the browser.
                    if (!banningRecordItem.guideUrl.isNullOrBlank()) {
                        if (banningRecordItem.guideUrl?.startsWith("tel") == true) {
                            toggleSupportChat(true)
                        } else if (guideUrl != null && isSnappDeeplink(guideUrl)) {
                            router.openInAppUnits(guideUrl)
                        } else {
                            banningRecordItem.guideUrl?.let { router.openBrowser(it) }
                        }
                    } else {
                        openAppApi.finishApp()
                    }
                } else {
                    // Reached only when the record read here is null; the missing-record state is
                    // shown on presenterScope rather than interactorScope.
                    presenterScope.launch { showMissingRecordState() }
                }
            }
            BanningType.BANNING_FROM_OFFER -> {
                val guideUrl = state.value.banningRecordItem?.guideUrl
                // Uses isNullOrEmpty, unlike the blocked branch, so a whitespace-only URL is
                // passed to openBrowser.
                if (!guideUrl.isNullOrEmpty()) {
                    if (guideUrl.startsWith("tel")) {
                        toggleSupportChat(true)
                    } else if (isSnappDeeplink(guideUrl)) {
                        router.openInAppUnits(guideUrl)
                    } else {
                        router.openBrowser(guideUrl)
                    }
                }
                // After any navigation the screen closes, unless the guide URL contains
                // landingsupport or the chat dialog is currently showing; a null URL closes it at
                // once.
                if ((guideUrl == null || !guideUrl.contains("landingsupport")) && !state.value.showChatDialog) {
                    handleCloseAction()
                }
            }
        }
        val reasonId = state.value.banningRecordItem?.reasonId ?: -1
        analytics.sendEvent(ClientEvent.Event("DriverBanning$reasonId"))
    }

    private fun updateBlockingTimer(since: Long, reason: Int?) {
        // since is given in nanoseconds; the remaining time is in milliseconds
        val remainingTime = (since / 1_000_000) - System.currentTimeMillis()
        // An end time already passed (remaining 0 or less) leaves state unchanged. Above one day,
        // whole days are floored, so 90_000_000 ms gives 1. Exactly one day or less falls to the
        // minute branch.
        when {
            remainingTime > 0 -> {
                when {
                    remainingTime > 86_400_000 -> {
                        val daysDifference =
                            (remainingTime) / 86_400_000
                        state.update(UpdateBlockingTimerAction(daysDifference, reason, 0))
                    }
                    else -> {
                        // Adds one minute before dividing, so 90_000 ms gives 150_000 / 60_000 =
                        // 2, and exactly 86_400_000 ms gives 1441.
                        val minutesDifference = (remainingTime + 60000) / 60000
                        state.update(UpdateBlockingTimerAction(minutesDifference, reason, 1))
                    }
                }
            }
        }
    }

    /**
     * Back press, deep links and the confirm button all go through here, so the router and the
     * dialog state change together.
     */
    private fun toggleSupportChat(open: Boolean) {
        if (open) {
            router.attachSupportChat()
        } else {
            router.detachSupportChat()
        }
        state.update(DialogStateAction(open, 2))
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Subscribes the state producer's events to a collector built around this fragment before
        // any observation is launched.
        state.collectEvents(BanningEventCollector(this))

        // Failures in observeBanning are reported and observation starts again.
        // observeRecordUpdates below has no handler.
        launchBanningObservation()
        interactorScope.launch { observeRecordUpdates() }
    }

    private fun launchBanningObservation() {
        // Each relaunch recurses into this method, so every new launch gets its own handler. The
        // relaunch starts right after onBanningApiThrowError queues its error coroutine.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            onBanningApiThrowError()
            launchBanningObservation()
        }
        interactorScope.launch(errorHandler) { observeBanning() }
    }

    /**
     * Consumes back only while the chat dialog is shown, closing the chat. Otherwise it returns
     * false, leaving the press unconsumed.
     */
    override fun onBackPressed(): Boolean {
        if (state.value.showChatDialog) {
            toggleSupportChat(false)
            return true
        }

        return false
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        // Checks only the first path segment; a landingsupport link opens chat before the base
        // class handles the deep link.
        if (deepLink.path1?.value?.startsWith("landingsupport") == true) {
            toggleSupportChat(true)
        }

        super.onNewDeepLink(deepLink)
    }

    override fun onDehkhodaTextNotify(banningTexts: BanningTexts) {
        super.onDehkhodaTextNotify(banningTexts)
        // Copies the new texts into UI state so the screen reads them from there.
        state.update { it.copy(texts = banningTexts) }
    }

    interface BanningView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    companion object {
        /**
         * Returned as savedInstanceTag.
         */
        private const val TAG = "banning_TAG"
    }
}

/*
 * Keeps the driver's pending offers and a single in-ride (chained) offer, and publishes every
 * change to them through relays. Config producers from configManagerApi fill the AB-test fields,
 * the acceptance-penalty relay and the offer-options relay. Two IO coroutines pass incoming events
 * to handleNewOfferEvent and handleCancelOfferEvent. Non-chained offers go through addOffer into a
 * sorted list, and each gets a time-to-live timer in pendingOfferTimers that removes it when it
 * fires. Chained offers fill the in-ride relay with their own timer. Methods that touch the list
 * or the timer map lock on the instance, and release stops all producers and coroutines for good.
 */
package cab.snapp.driver.ride.repositories

import cab.snapp.driver.models.dataAccessLayer.entities.CancelEvent
import cab.snapp.driver.models.dataAccessLayer.entities.MulticastAction
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.eventmanager.Event
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import app.core.AckableEvent
import app.core.AcceptanceConfig
import io.reactivex.disposables.CompositeDisposable
import app.core.ConfigManagerApi
import kotlinx.coroutines.CoroutineScope
import app.core.CrashReporter
import app.core.CrashlyticsDelegate
import app.core.CrashlyticsLog
import kotlinx.coroutines.Dispatchers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import app.core.OfferConfigsKey
import app.core.OfferEntity
import app.core.OfferOptionsEntity
import app.core.OffersAction
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import app.core.ManagedStore
import app.core.add
import app.core.flowInterval
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.TimeUnit

/**
 * save is empty, so nothing is persisted, while release tears down everything the init block
 * starts.
 */
class OfferRepository(
    private val configManagerApi: ConfigManagerApi,
    private val offerJsonAdapter: JsonAdapter<OfferEntity>,
    private val crashlytics: CrashReporter,
    val events: Flow<Event>
) :
    ManagedStore {

    /**
     * The config producer fills this relay, and handleNewOfferEvent overrides it with the penalty
     * config carried by each newly added offer.
     */
    private val acceptancePenaltyConfig = BehaviorRelay.create<AcceptanceConfig>()
    /**
     * Holds the profile's offer options. The setters below change the held object in place and
     * emit that same instance again.
     */
    private val offerOptionsEntity = BehaviorRelay.create<OfferOptionsEntity>()
    /**
     * An empty list means there is no in-ride offer. Before the first emission the value is null,
     * and handleNewOfferEvent treats that as empty through isNullOrEmpty.
     */
    private var inRideOffer = BehaviorRelay.create<List<OfferEntity>>()

    /**
     * The getter never returns null. While no value has been set, each read builds a new default
     * DynamicCommissionABTests.
     */
    @Volatile
    var dynamicCommissionABTests: DynamicCommissionABTests? = null
        get() = field ?: DynamicCommissionABTests()

    /**
     * The getter reads false until the AB-test producer supplies a non-null value.
     */
    @Volatile
    var showOverlayViewForInRideOffer: Boolean? = null
        get() = field ?: false
    /**
     * Each emission carries a toList copy of offers, so later changes to the list don't show up in
     * lists already sent.
     */
    val offersActions = BehaviorRelay.create<OffersAction>()
    /**
     * When this is false, addOffer rejects new offers and chained offers are dropped, but offers
     * already held stay.
     */
    var canReceiveOffers = true
    /**
     * Guarded by the instance lock. It is sorted oldest-created first after an add and
     * latest-expiring first after a remove.
     */
    private val offers = ArrayList<OfferEntity>()
    /**
     * Maps a rideId to the disposable of its expiry timer. pendingOfferById and clearOffers
     * dispose these timers early.
     */
    private val pendingOfferTimers = HashMap<String, Disposable>()
    /**
     * Used only to parse cancel events; new offers are parsed with offerJsonAdapter.
     */
    private val gson = Gson()
    private val subscriptions = CompositeDisposable()
    private var inRideOfferTimer: Disposable? = null
    private val defaultOfferOptionsEntity = OfferOptionsEntity()
    private var logEveryFiveMinJob: Job? = null
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {

        subscriptions.add(
            configManagerApi.getProducer(ABTestBean::class) { ABTestBean() }
                .subscribe {
                    // These writes come from the producer's thread, and @Volatile makes them
                    // visible to readers on other threads.
                    dynamicCommissionABTests = it.dynamicCommissionABTests
                    showOverlayViewForInRideOffer = it.inRideAllotmentShowOverlayView
                }
        )

        subscriptions.add(
            configManagerApi.getProducer(OfferConfigsKey::class) { OfferConfigsKey() }
                .subscribe {
                    // A missing penalty config becomes a default AcceptanceConfig, because
                    // RxRelay's accept throws on null.
                    acceptancePenaltyConfig.accept(it.acceptancePenaltyConfig ?: AcceptanceConfig())
                }
        )

        subscriptions.add(
            configManagerApi.getProducer(ProfileEntity::class) { ProfileEntity() }
                .map { it.profile?.offerOptions ?: defaultOfferOptionsEntity }
                .subscribe {
                    offerOptionsEntity.accept(
                        it ?: defaultOfferOptionsEntity
                    )
                }
        )

        // A failure in this collector is only printed as a stack trace.
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Offer events, each once, go to the handlers below.
            ObserveDistinctEventsCoroutine(this@OfferRepository)()
        }

        // A failure in this collector is reported as a non-fatal error at ERROR level.
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, throwable)
        }) {
            // Every offer event is kept as the last offer in the crash reports.
            ObserveEventsCoroutine(this@OfferRepository)()
        }
    }

    /**
     * Returns true only when the offer was actually added, and handleNewOfferEvent starts an
     * expiry timer only in that case. The offer is rejected if the list already holds an equal one
     * or if canReceiveOffers is false. For example, offers created at 1000 and 3000 plus a new one
     * at 2000 end up as 1000, 2000, 3000.
     */
    @Synchronized
    fun addOffer(offer: OfferEntity): Boolean {
        var result = false
        if (!offers.contains(offer) && canReceiveOffers) {
            offers.add(offer)
            if (offers.size > 1) {
                offers.sortWith(CreationTimeComparator())
            }
            offersActions.accept(OffersAction(MulticastAction.ADD, offers.toList()))
            result = true
        }
        return result
    }

    /**
     * Does not touch pendingOfferTimers. If the offer's timer fires later, it finds the offer
     * gone, returns false and emits nothing.
     */
    @Synchronized
    fun removeOffer(offer: BaseRideEntity): Boolean {
        var result = false
        if (offers.contains(offer)) {
            offers.remove(offer)
            if (offers.size > 1) {
                // After a removal the list switches to expiry order and stays that way until the
                // next add sorts it by creation time again.
                offers.sortWith(ExpiryTimeComparator())
            }
            offersActions.accept(OffersAction(MulticastAction.REMOVE, offers.toList()))
            result = true
        }
        return result
    }

    @Synchronized
    fun removeOfferById(offerId: String?): Boolean {
        // Returning right after removeOffer ends the loop before the changed list is walked any
        // further. removeOffer takes the same lock again, which Java monitors allow. A null
        // offerId matches offers whose rideId is null.
        offers.forEach {
            if (it.rideId == offerId) {
                return removeOffer(it)
            }
        }
        return false
    }

    @Synchronized
    fun getOfferById(id: String): OfferEntity? {
        offers.forEach {
            if (it.rideId == id) {
                return it
            }
        }
        return null
    }

    @Synchronized
    fun clearOffers() {
        // hasOffer is read before the list is cleared, so a REMOVE with an empty list is emitted
        // only when something was actually dropped.
        val clear = hasOffer
        offers.clear()
        synchronized(this) {
            pendingOfferTimers.forEach {
                if (!it.value.isDisposed) {
                    it.value.dispose()
                }
            }
            pendingOfferTimers.clear()
        }
        if (clear) {
            offersActions.accept(OffersAction(MulticastAction.REMOVE, listOf()))
        }
    }

    @Synchronized
    fun logEvery5MinIfNoOfferReceived() {
        // Cancelling the previous job keeps at most one logger running. It stops only in
        // releaseOffers or when release cancels the scope.
        logEveryFiveMinJob?.cancel()
        logEveryFiveMinJob = coroutineScope.launch {
            flowInterval(5L, TimeUnit.MINUTES).collectLatest {
                CrashlyticsDelegate.providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    OfferRepository.OfferingIssue("No Offer Received")
                )
            }
        }
    }

    /**
     * Stops the in-ride timer but leaves the in-ride offer in its relay.
     */
    fun pendingInRideOffer() {
        cancelInRideOfferTimer()
    }

    fun clearInRideOffer() {
        cancelInRideOfferTimer()
        // Emitting an empty list frees the slot, so the next chained offer can be accepted.
        inRideOffer.accept(ArrayList())
    }

    @Synchronized
    fun pendingOfferById(offerId: String?) {
        // A null or empty id is ignored. Otherwise the offer's expiry timer is disposed, so the
        // offer stays listed until something removes it.
        if (!offerId.isNullOrEmpty()) {
            if (pendingOfferTimers.containsKey(offerId)) {
                pendingOfferTimers[offerId]?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
                pendingOfferTimers.remove(offerId)
            }
        }
    }

    /**
     * Clears the pending offers and their timers and stops the in-ride timer, but leaves the
     * in-ride offer itself. "Cancel Offering" is logged only if the five-minute logger was
     * running.
     */
    fun releaseOffers() {
        clearOffers()
        cancelInRideOfferTimer()
        synchronized(this) {
            logEveryFiveMinJob?.let {
                it.cancel()
                logEveryFiveMinJob = null

                CrashlyticsDelegate.providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    OfferRepository.OfferingIssue("Cancel Offering")
                )
            }
        }
    }

    fun getInRideOffer(): BehaviorRelay<List<OfferEntity>> {
        return inRideOffer
    }

    /**
     * Existing subscribers of the old relay receive nothing emitted on the new one.
     */
    fun setInRideOffer(inRideOffer: BehaviorRelay<List<OfferEntity>>) {
        this.inRideOffer = inRideOffer
    }

    fun getAcceptancePenaltyConfig(): BehaviorRelay<AcceptanceConfig> {
        return acceptancePenaltyConfig
    }

    fun getOfferOptionsEntity(): BehaviorRelay<OfferOptionsEntity> {
        return offerOptionsEntity
    }

    /**
     * This getter and the option getters below return false until the profile producer has
     * emitted.
     */
    fun getCanChangeServiceType(): Boolean {
        return offerOptionsEntity.value?.canChangeServiceType ?: false
    }

    fun getCanReceiveEcoOffers(): Boolean {
        return offerOptionsEntity.value?.canReceiveEcoOffers ?: false
    }

    /**
     * Does nothing if no options have arrived yet. Otherwise it changes the held object and emits
     * the same reference again.
     */
    fun setCanReceiveEcoOffers(canReceiveEcoOffers: Boolean) {
        val value = offerOptionsEntity.value
        if (value != null) {
            value.canReceiveEcoOffers = canReceiveEcoOffers
            offerOptionsEntity.accept(value)
        }
    }

    fun getCanReceiveInRideOffer(): Boolean {
        return offerOptionsEntity.value?.canReceiveInRideOffer ?: false
    }

    fun getCanReceivePollutionControlOffers(): Boolean {
        return offerOptionsEntity.value?.canReceivePollutionControlOffers ?: false
    }

    fun setCanReceivePollutionControlOffers(canReceivePollutionControlOffers: Boolean) {
        val value = offerOptionsEntity.value
        if (value != null) {
            value.canReceivePollutionControlOffers = canReceivePollutionControlOffers
            offerOptionsEntity.accept(value)
        }
    }

    fun getCanReceiveTrafficControlOffers(): Boolean {
        return offerOptionsEntity.value?.canReceiveTrafficControlOffers ?: false
    }

    fun setCanReceiveTrafficControlOffers(canReceiveTrafficControlOffers: Boolean) {
        val value = offerOptionsEntity.value
        if (value != null) {
            value.canReceiveTrafficControlOffers = canReceiveTrafficControlOffers
            offerOptionsEntity.accept(value)
        }
    }

    fun getOpenAppForInRideOffer(): Boolean {
        return offerOptionsEntity.value?.openAppForInRideOffer ?: false
    }

    fun getShowOriginOnInRideOfferNotification(): Boolean {
        return offerOptionsEntity.value?.showOriginOnInRideOfferNotification ?: false
    }

    override fun save() {
    }

    /**
     * Once the scope is cancelled it cannot launch again, so the event collectors and any later
     * logEvery5MinIfNoOfferReceived call never run after this.
     */
    override fun release() {
        subscriptions.clear()
        coroutineScope.cancel()

        CrashlyticsDelegate.providerCrashlytics.logNonFatalException(
            CrashlyticsLevel.ERROR,
            OfferRepository.OfferingIssue("OfferRepository released")
        )
    }

    /**
     * Not synchronized. It both disposes the timer and drops the reference, so a timer that has
     * already fired is still cleared.
     */
    private fun cancelInRideOfferTimer() {
        if (inRideOfferTimer != null) {
            if (inRideOfferTimer?.isDisposed == false) {
                inRideOfferTimer?.dispose()
            }
            inRideOfferTimer = null
        }
    }

    internal fun handleCancelOfferEvent(event: AckableEvent) {
        val cancelEvent = gson.fromJson(event.data, CancelEvent::class.java)
        // When there is no in-ride offer this side is null, so a cancel event whose rideId is null
        // also takes this branch. For example, with in-ride offer r1, a cancel for r2 goes to
        // removeOfferById.
        if (cancelEvent.rideId == inRideOffer.value?.firstOrNull()?.rideId) {
            inRideOffer.accept(ArrayList())
            cancelInRideOfferTimer()
        } else {
            removeOfferById(cancelEvent.rideId)
        }
    }

    internal fun handleNewOfferEvent(event: AckableEvent) {
        val offerEntity = runCatching {
            offerJsonAdapter.fromJson(event.data.toString())
        }

        // An offer that fails to parse is logged at FATAL with its raw data and then dropped. A
        // parse that returns null is dropped with no log.
        offerEntity.exceptionOrNull()?.let {
            crashlytics.logExceptionMessage(
                CrashlyticsLevel.FATAL,
                CrashlyticsLog(mapOf("errorLog" to "Error while parsing incoming offer: ${event.data}")),
            )
            return
        }

        val offer = offerEntity.getOrNull()
        if (offer != null) {
            // The local receive time replaces any parsed value, and it drives both comparators.
            offer.creationTime = System.currentTimeMillis()

            if (offer.isChained) {
                // A chained offer is accepted only into an empty slot while canReceiveOffers is
                // true; otherwise it is dropped.
                if (inRideOffer.value.isNullOrEmpty() && canReceiveOffers) {
                    inRideOffer.accept(mutableListOf(offer))
                    // The time to live is in seconds, so 15 fires after 15 s. On firing it only
                    // disposes and nulls itself, and the offer stays in the relay until
                    // clearInRideOffer or a matching cancel event.
                    inRideOfferTimer = Single.timer(offer.offerTimeToLive.toLong(), TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(
                            {
                                cancelInRideOfferTimer()
                            },
                            {
                                cancelInRideOfferTimer()
                            }
                        )
                }
            } else {
                if (addOffer(offer)) {
                    // True only when the offer carries a penalty config whose enabled is true; a
                    // null enabled counts as false.
                    val acceptancePenalty =
                        offer.offerConfigs?.acceptancePenaltyConfig?.let {
                            it.enabled == true
                        }
                            ?: false

                    if (acceptancePenalty) {
                        acceptancePenaltyConfig.accept(offer.offerConfigs?.acceptancePenaltyConfig!!)
                    } else if (acceptancePenaltyConfig.value?.enabled == true) {
                        acceptancePenaltyConfig.accept(AcceptanceConfig())
                    }
                    synchronized(this) {
                        // After offerTimeToLive seconds, for example 20, removeOffer drops the
                        // offer and emits REMOVE. Timer errors are ignored.
                        pendingOfferTimers[offer.rideId ?: ""] =
                            Single.timer(offer.offerTimeToLive.toLong(), TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(
                                    {
                                        removeOffer(offer)
                                    },
                                    {
                                    }
                                )
                    }
                }
            }
        }
    }

    /**
     * Sorts ascending, so the oldest offer comes first.
     */
    private class CreationTimeComparator : Comparator<OfferEntity> {
        override fun compare(o1: OfferEntity, o2: OfferEntity): Int {
            return o1.creationTime.compareTo(o2.creationTime)
        }
    }

    // Orders by expiry time, latest first
    private class ExpiryTimeComparator : Comparator<OfferEntity> {
        override fun compare(o1: OfferEntity, o2: OfferEntity): Int {
            // Expiry is creationTime plus the time to live in milliseconds. For example, A created
            // at 0 with 30 s expires at 30000, and B created at 5000 with 10 s expires at 15000,
            // so A sorts before B.
            return (o2.creationTime + (o2.offerTimeToLive * 1000))
                .compareTo((o1.creationTime + (o1.offerTimeToLive * 1000).toLong()))
        }
    }

    /**
     * Reads the list size without taking the lock.
     */
    val hasOffer: Boolean
        get() = offers.size > 0

    /**
     * Never thrown here. It is only passed to logNonFatalException so each log entry carries its
     * message.
     */
    class OfferingIssue constructor(message: String) : Throwable(message)
}

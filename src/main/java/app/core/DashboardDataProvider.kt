/*
 * Gathers the dashboard's data and actions behind one injected object. Most members pass straight
 * through to field-injected repositories, helpers and the dashboard API service, and RxJava
 * sources are turned into Kotlin flows with asFlow. Network calls run inside
 * withDispatcherAndErrorHandler, which comes from DataSourceHolder. The offer-ability updaters
 * wrap that call in runCatching: on failure they set the matching offer flag to the opposite of
 * the requested value and return null. Driver status lives in both the status repository and the
 * ride state machine; updateDriverAvailability and setDriverStatus write both, and
 * mapStatusToState copies status into state.
 */
package app.core

import android.app.Application
import android.content.Context
import cab.snapp.driver.models.dataAccessLayer.entities.DriverStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.settings.publics.NightModeEnum
import cab.snapp.driver.units.dashboard.network.BalyNetworkDashboardApiService
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class DashboardDataProvider @Inject constructor(private val context: Context) : DataSourceHolder() {

    /**
     * Shared-preferences key for the online counter, which increaseOnlineCounterOnSharedPreference
     * bumps and isOnlineCounterReachedToLimit reads.
     */
    private val onlineCounterKey = "onlineCounterKey"

    /**
     * Torn down in dispose(); once a CompositeDisposable is disposed, anything added to it later
     * is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Every injected dependency is lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configManagerApi: ConfigManagerApi

    @Inject
    lateinit var termsEntity: TermsEntity

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var updateRepository: UpdatePresenter

    @Inject
    lateinit var dashboardApiService: BalyNetworkDashboardApiService

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var creditRepository: CreditRepository

    @Inject
    lateinit var statusRepository: StatusRepository

    @Inject
    lateinit var stateRepository: RideStateMachine

    @Inject
    lateinit var rideRepository: RideRepository

    @Inject
    lateinit var ticketRepository: TicketRepository

    @Inject
    lateinit var offerRepository: OfferRepository

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var mapRepository: MapEntityStore

    @Inject
    lateinit var featureConfigRepository: FeatureToggles

    @Inject
    lateinit var incentiveBridgeRepository: IncentiveBridgeRepository

    @Inject
    lateinit var banningRepository: BanningRepository

    @Inject
    lateinit var uidHelper: UidHelper

    fun getBanSource() = banningRepository.getBanSource()

    fun banningUpdates() = banningRepository.banningEntity

    val latestMap get() = mapRepository.mapEntity.value

    val callCenterNumber get() = ticketRepository.ticketEntity.lastValue()?.callCenterNumber

    /**
     * True while the state machine reports an offer, whether or not a ride is in progress; a null
     * state counts as false.
     */
    val isInOffering get() = stateRepository.stateEntity.value?.run { isOffering() || isOfferingInRide() }
        ?: run { false }

    fun stateUpdates() = stateRepository.stateEntity.hide().asFlow()
    fun dispose() {
        disposables.dispose()
        statusRepository.release()
        statusRepository.save()
    }

    val credit get() = creditRepository.credit.asFlow()

    val profile get() = profileRepository.profile.asFlow()

    fun lastNotificationUpdates() = notificationRepository.lastNotificationEntity.hide().asFlow()

    fun supportItemsUnseenCount() = ticketRepository.ticketEntity

    /**
     * Yields null when locationUtil has no mock-detection source, so callers get a nullable flow.
     */
    fun mockLocationDetectionUpdates() = locationUtil.mockDetections?.let { it.asFlow() }

    fun locationUpdates() = locationUtil.location.asFlow()

    fun offerOptionsUpdates() = offerRepository.offerOptionsEntity.hide().asFlow()

    /**
     * A missing status entity counts as not available.
     */
    val isAvailableToGetOffer get() = statusRepository.statusEntity.value?.isAvailable() ?: false

    /**
     * Writes the new value into the current status object and re-emits that same object so
     * subscribers see the change; with no status yet, it returns before accepting anything.
     */
    fun setStatusAvailability(currentState: DriverStatusEnum) {
        val status = statusRepository.statusEntity.value
        status?.run {
            setDriverCurrentStatus(currentState.value)
        }
        statusRepository.statusEntity.accept(status ?: return)
    }

    /**
     * Sounds default to on when the preference was never written, while the rating flags below
     * default to off.
     */
    val isSoundsEnabled get() = sharedPreferencesManager.get<Boolean>(IS_SOUNDS_ENABLED) ?: true

    val isRatingAllowed get() = sharedPreferencesManager.get<Boolean>("great-star-rating") ?: false

    fun hasTappedOnRating() = sharedPreferencesManager.get<Boolean>("has_tapped_on_rating") ?: false

    fun setHasTappedOnRating() {
        sharedPreferencesManager.put("has_tapped_on_rating", true)
    }

    fun removePreview() = notificationRepository.seenLastPreview()

    fun locationIsMock() = locationUtil.currentLocationIsMock

    /**
     * Turns the one-shot credit fetch into a flow and suspends for its element; Flow.single throws
     * if the source completes empty or emits more than once.
     */
    suspend fun refreshCredit() = creditRepository.fetchDriverCredit().toObservable().asFlow().single()

    suspend fun getDriverBanningThreshold() = withDispatcherAndErrorHandler {
        creditRepository.fetchDriverBanningThreshold()
    }

    fun startUnseenTicketsCountPolling() = ticketRepository.startPolling().asFlow()

    /**
     * Sends code 1 when canReceive is true and 2 when false. On success the traffic flag takes the
     * requested value and the pollution flag is set to true. Any exception is caught by
     * runCatching, both flags are set to !canReceive, and null is returned.
     */
    suspend fun updateTrafficControlOfferAbility(canReceive: Boolean) = runCatching {
        withDispatcherAndErrorHandler {
            dashboardApiService.getTrafficLicense(if (canReceive) 1 else 2)
        }.also {
            offerRepository.setCanReceiveTrafficControlOffers(canReceive)
            offerRepository.setCanReceivePollutionControlOffers(true)
        }
    }.getOrElse {
        offerRepository.setCanReceiveTrafficControlOffers(!canReceive)
        offerRepository.setCanReceivePollutionControlOffers(!canReceive)
        null
    }

    /**
     * Uses the same endpoint as the traffic update but sends 2 for true and 0 for false, and
     * touches only the pollution flag; on failure the flag becomes !canReceive and the result is
     * null.
     */
    suspend fun updatePollutionControlOfferAbility(canReceive: Boolean) = runCatching {
        withDispatcherAndErrorHandler {
            dashboardApiService.getTrafficLicense(if (canReceive) 2 else 0)
        }.also {
            offerRepository.setCanReceivePollutionControlOffers(canReceive)
        }
    }.getOrElse {
        offerRepository.setCanReceivePollutionControlOffers(!canReceive)
        null
    }

    /**
     * Sends 1 or 0 to the regular-offer endpoint; on failure the eco flag is set to the opposite
     * of the request and null is returned.
     */
    suspend fun updateEcoOfferAbility(canReceive: Boolean) = runCatching {
        withDispatcherAndErrorHandler {
            dashboardApiService.getRegularOfferStatus(if (canReceive) 1 else 0)
        }.also {
            offerRepository.setCanReceiveEcoOffers(canReceive)
        }
    }.getOrElse {
        offerRepository.setCanReceiveEcoOffers(!canReceive)
        null
    }

    /**
     * Maps the boolean to AVAILABLE or UNAVAILABLE and sends it together with xu. If the call
     * throws, both also blocks are skipped, so neither xu nor local status changes.
     */
    suspend fun updateDriverAvailability(isAvailable: Boolean, xu: Int): DriverStatusResponse {
        val status =
            if (isAvailable) DriverStatusEnum.AVAILABLE else DriverStatusEnum.UNAVAILABLE
        return withDispatcherAndErrorHandler {
            dashboardApiService.updateDriverStatus(status.value, UpdateDriverStatusRequest(xu))
        }.also {
            // A null or empty xu in the response is ignored, leaving the value held by uidHelper
            // as it was.
            it.xu?.takeIf { xuValue -> xuValue.isNotEmpty() }?.let { xuValue ->
                uidHelper.setLatestXu(xuValue)
            }
        }.also {
            setDriverStatus(status)
        }
    }

    /**
     * Only AVAILABLE and UNAVAILABLE move the state machine online or offline; any other status
     * value is still stored in the status repository.
     */
    fun setDriverStatus(status: DriverStatusEnum) {
        when (status) {
            DriverStatusEnum.AVAILABLE -> {
                stateRepository.toOnline()
            }

            DriverStatusEnum.UNAVAILABLE -> {
                stateRepository.toOffline()
            }

            else -> Unit
        }

        statusRepository.setStatus(status.value)
    }

    val canChangeServiceType get() = offerRepository.canChangeServiceType

    val canReceiveTrafficControlOffers get() = offerRepository.canReceiveTrafficControlOffers

    val canReceivePollutionControlOffers get() = offerRepository.canReceivePollutionControlOffers

    val canReceiveEcoOffers get() = offerRepository.canReceiveEcoOffers

    /**
     * A null state counts as offline.
     */
    val isDriverAvailable get() = stateRepository.stateEntity.value?.isOnline() == true

    suspend fun getMessagesCount() = withDispatcherAndErrorHandler {
        notificationRepository.getCount()
    }

    suspend fun startNotificationPolling() = withDispatcherAndErrorHandler {
        notificationRepository.startPolling()
    }

    fun onOfflineDataHandling() {
        offerRepository.releaseOffers()
        rideRepository.deleteRide()
    }

    /**
     * In ride means any of the five trip-phase flags is set; a null state yields false.
     */
    val isDriverInRide get() = stateRepository.stateEntity.value?.run {
        goingToOrigin || waitingForPassenger
                || goingToDestination || goingTo2ndDestination || goingBackToOrigin
    } ?: run { false }

    val isDriverInPostRide get() = stateRepository.stateEntity.value?.run {
        isInFeedBack()
    } ?: run { false }

    suspend fun startUnseenIncentivePooling() {
        incentiveBridgeRepository.startUnseenIncentivePooling()
    }

    val unSeenIncentiveCountFlow get() = incentiveBridgeRepository.unSeenIncentiveCountFlow

    /**
     * Reads the A/B test config on every access; with no config entity the feature counts as off.
     */
    val isDesiredDestinationEnabled get() = ((
        configManagerApi.getEntity(
            ABTestBean::class, ::ABTestBean
        )
    ) ?.supportDesiredDestination) ?: false

    /**
     * Checks by package name whether another driver app is installed on the device.
     */
    val isCareemInstalled get() = isPackageInstalled(context.applicationContext as Application, CAREEM)

    val isInDriveInstalled get() = isPackageInstalled(context.applicationContext as Application, IN_DRIVE)

    val isBanFakeLocationEnabled get() = featureConfigRepository.banFakeLocationEnable.value ?: false

    fun getLastSelectedOption(): NightModeEnum {
        // Falls back to AUTO twice: as the default passed to the read, and again if the read
        // returns null.
        return sharedPreferencesManager.get("LAST_NIGHT_MODE_STATUS", NightModeEnum.AUTO) ?: NightModeEnum.AUTO
    }

    val isBatteryOptimizationHandled: Boolean get() =
        sharedPreferencesManager.get<Boolean>(IS_BATTERY_OPTIMIZATION_HANDLED) ?: false

    val banFakeLocationUpdates get() = featureConfigRepository.banFakeLocationEnable

    val lastLocation get() = locationUtil.getLastLocation()

    fun getFreshLocation() {
        locationUtil.getFreshLocation()
    }

    fun refreshLocation() = locationUtil.refreshLocation()

    val centerOfBaghdadLocation get() = locationUtil.getCenterOfBaghdadLocation()

    fun setBatteryOptimizationHandled() {
        sharedPreferencesManager.put(IS_BATTERY_OPTIMIZATION_HANDLED, true)
    }

    val update get() = updateRepository.get()

    val insuranceEntity get() = configManagerApi.getEntity(
        EventWrapper::class, ::EventWrapper
    )

    val carFixEntity get() = configManagerApi.getEntity(
        ActionWrapper::class, ::ActionWrapper
    )

    val driverCellPhone get() = profileRepository.getDriverCellPhone()

    /**
     * Both passkey switches must be on; without a config entity the result is false.
     */
    val isCreatePasskeyEnabledAfterLogin get() = ((
        configManagerApi.getEntity(
            ABTestBean::class, ::ABTestBean
        )
    ) ?.run { this.passkeyEnabled && this.passkeyPopupLoginEnabled }) ?: false

    fun increaseOpenPasskeyCount() {
        // A missing key and a null read both start the count at 0, so the first call stores 1.
        val counter =
            if (sharedPreferencesManager.containsKey(COUNT_OF_OPEN_PASSKEY_FROM_DASHBOARD)) {
                sharedPreferencesManager.get<Int>(COUNT_OF_OPEN_PASSKEY_FROM_DASHBOARD)
            } else {
                0
            } ?: 0

        sharedPreferencesManager.put(COUNT_OF_OPEN_PASSKEY_FROM_DASHBOARD, counter + 1)
    }

    fun canOpenPasskeyCreation(): Boolean {
        val counter =
            if (sharedPreferencesManager.containsKey(COUNT_OF_OPEN_PASSKEY_FROM_DASHBOARD)) {
                sharedPreferencesManager.get<Int>(COUNT_OF_OPEN_PASSKEY_FROM_DASHBOARD)
            } else {
                0
            } ?: 0

        // Allows creation while fewer than three opens are counted; starting from an empty store,
        // three calls to increaseOpenPasskeyCount make this return false.
        return counter < 3
    }

    fun increaseOnlineCounterOnSharedPreference() {
        // The value is read with 0 passed as the default, and the cast to Int throws if something
        // other than an Int is stored under the key.
        val oldCounter = sharedPreferencesManager[onlineCounterKey, 0] as Int
        sharedPreferencesManager.put(onlineCounterKey, oldCounter + 1)
    }

    suspend fun postSeenTermsConditions() =
        withDispatcherAndErrorHandler { dashboardApiService.acceptTerms() }

    suspend fun postSeenChangeLogs(id: Int) =
        withDispatcherAndErrorHandler { dashboardApiService.getChangeLogSeen(id) }

    /**
     * With valueLimit 3 and a stored count of 3 this returns true; a limit of 0 is met even before
     * any increment.
     */
    fun isOnlineCounterReachedToLimit(valueLimit: Int): Boolean {
        val counter = sharedPreferencesManager[onlineCounterKey, 0] as Int

        return counter >= valueLimit
    }

    val isDriverAlwaysOnLocationEnabled get() = ((
        configManagerApi.getEntity(
            ABTestBean::class, ::ABTestBean
        )
    ) ?.driverAlwaysOnLocation) ?: false

    /**
     * Needs the new-username switch on and the unauthorized-refresh switch off; without a config
     * entity it is false.
     */
    val isAllowToUpdateEmqUsername get() = configManagerApi.getEntity(
        ABTestBean::class, ::ABTestBean
    ) ?.run {
        shouldConnectEmqWithNewUsername && !shouldCallRefreshTokenMqttUnauthorized
    } ?: false

    /**
     * When status says available, the state machine goes online unless the driver is in a ride, in
     * post-ride feedback or being offered, so those states are not overwritten. Unavailable always
     * forces the state offline.
     */
    fun mapStatusToState(): Unit = statusRepository.isAvailable().let { isAvailable ->
        if (isAvailable) {
            if (isDriverInRide || isDriverInPostRide || isInOffering) {
                // Do nothing
            } else {
                stateRepository.toOnline()
            }
        } else {
            stateRepository.toOffline()
        }
    }

    companion object {
        const val IS_BATTERY_OPTIMIZATION_HANDLED = "is_battery_optimization_handled"
        private const val CAREEM = "com.careem.adma"
        private const val IN_DRIVE = "sinet.startup.inDriver"
        private const val IS_SOUNDS_ENABLED = "is_sounds_enabled"
        private const val COUNT_OF_OPEN_PASSKEY_FROM_DASHBOARD = "countOfOpenPasskeyFromDashboard"
    }
}

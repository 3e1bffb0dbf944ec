/*
 * Runs the driver dashboard screen. On attach it starts collectors for repository flows and action
 * streams, and each collector feeds one StateProducer of DashboardUiState that the view renders.
 * The router attaches and detaches child units. UI events arrive through the handleEvent* methods,
 * which change that state, switch children or launch work in presenterScope or interactorScope.
 * Opening a child always follows the same order: return if it is already attached,
 * detachAllChildren, attach, then setIdleState to hide the tooltip group; closing one calls
 * refreshState. Some one-shot dialogs are chained, and private fields carry pending sources,
 * intents, versions and exceptions from the moment a dialog is shown until it is confirmed.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.webkit.URLUtil
import androidx.core.location.LocationManagerCompat
import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin
import cab.snapp.driver.App
import cab.snapp.driver.R
import cab.snapp.driver.banning.api.BanningActions
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.financial.units.financial.publics.FinancialActions
import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.DriverStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.online.publics.OnlineActions
import cab.snapp.driver.support.units.support.publics.SupportActions
import cab.snapp.driver.units.dashboard.api.DashboardActions
import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys
import cab.snapp.driver.views.menu.MenuItemId
import cab.snapp.snapplocationkit.model.NullLocation
import com.chuckerteam.chucker.api.ChuckerCollector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Presenter for the dashboard unit. It owns the screen state and the event handlers, the router
 * manages the child units, and the data provider supplies repositories, flags and flows.
 */
class DashboardPresenter(isComeFromCheckInPage: Boolean) :
    UnitPresenterBase<DashboardPresenter, DashboardRouter, DashboardPresenter.View, DashboardDataProvider, DashboardTexts, AppDehkhodaKeys>() {

    companion object {
        /** Request code for location settings activity. */
        const val LOCATION_SETTINGS_REQUEST_CODE = 10003

        /** Request code for background location permission. */
        const val BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 10004

        /**
         * Source codes for an availability change. The switch uses 1 and the offline deep link
         * uses 3. The code is kept in pendingAvailabilityChangeSource while the confirmation
         * dialog is open, then passed to changeAvailability.
         */
        const val CHANGE_DRIVER_AVAILABILITY_FROM_IDLE = 1
        const val CHANGE_DRIVER_AVAILABILITY_FROM_DESIRED_DESTINATION = 2
        const val CHANGE_DRIVER_AVAILABILITY_FROM_OFFER_OR_NOTIF = 3
    }

    /**
     * The repositories injected directly or through Lazy are released and then saved in onDetach.
     */
    @Inject lateinit var mapRepository: MapEntityStore
    /**
     * Shared map helper. It receives location, zoom and desired destination marker updates, and
     * onAttachPresenter hands it to views that implement MapViewHelperOwner.
     */
    @Inject lateinit var mapViewHelper: MapView
    @Inject lateinit var mqttConnection: MqttConnection
    @Inject lateinit var authRefreshTokenController: AuthRefreshTokenController
    @Inject lateinit var ticketRepository: TicketRepository
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var creditRepository: CreditRepository
    @Inject lateinit var banningRepository: BanningRepository
    /**
     * The Lazy wrappers build these repositories only on get(), for example in onDetach or
     * checkBanFakeLocation, so creating the presenter does not construct them.
     */
    @Inject lateinit var profileRepository: Lazy<ProfileRepository>
    @Inject lateinit var rideRepository: Lazy<RideRepository>
    @Inject lateinit var offerRepository: Lazy<OfferRepository>
    @Inject lateinit var rateIt: RateItHelper
    @Inject lateinit var activityWrapper: ActivityWrapper
    /**
     * Rx relay on which handleLocationOff and handleLocationOn both publish LOCATION_ON_OR_OFF.
     */
    @Inject lateinit var dashboardActions: PublishRelay<DashboardActions>
    @Inject lateinit var desireDestinationMainActions: MutableSharedFlow<DesireDestinationMainActionsHolder>
    @Inject lateinit var desireDestinationButtonActions: MutableSharedFlow<DashboardAction>
    @Inject lateinit var desiredDestinationEvent: MutableSharedFlow<DesiredDestinationEvent>
    /**
     * Support unit actions. onAttach collects them through asFlow to close support and restore the
     * status bar colour or the offline tooltip.
     */
    @Inject lateinit var supportActions: PublishRelay<SupportActions>

    @Inject lateinit var settingActions: MutableSharedFlow<SettingAction>
    @Inject lateinit var onlineActions: MutableSharedFlow<OnlineActions>
    @Inject lateinit var financialActions: MutableSharedFlow<FinancialActions>
    @Inject lateinit var performanceReportActions: MutableSharedFlow<PerformanceReportActions>
    @Inject @field:Named("webViewUrl") lateinit var webViewUrl: BehaviorRelay<Pair<String, String>>
    @Inject lateinit var menuUnitsActions: MutableSharedFlow<MenuUnitsActions>
    @Inject lateinit var incentiveActions: MutableSharedFlow<IncentiveActions>
    @Inject lateinit var banningActions: MutableSharedFlow<BanningActions>
    @Inject lateinit var packageManager: PackageManager
    @Inject override lateinit var dehkhoda: DehkhodaProvider
    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys>>
    @Inject lateinit var chuckerCollector: ChuckerCollector
    @Inject lateinit var activityDelegate: Lazy<ActivityDelegate>
    @Inject lateinit var networkLocaleProvider: NetworkLocaleProvider

    @Inject lateinit var facialBiometricsActionFlow: MutableSharedFlow<FacialBiometrics>
    @Inject lateinit var acceptancePenaltyStateRelay: MutableSharedFlow<AcceptancePenaltyState>
    @Inject lateinit var offerPenaltyStateRelay: MutableSharedFlow<AcceptancePenaltyState>
    /**
     * Login flag stream with replay. resetFlagComeFromLogin clears its replay cache, so a
     * collector that starts later does not receive the old flag again.
     */
    @Inject lateinit var flagComeFromLoginAction: MutableSharedFlow<FlagComeFromLogin>
    @Inject lateinit var passkeyManagementActions: MutableSharedFlow<PasskeyManagementCommand>
    @Inject lateinit var createPasskeyActions: MutableSharedFlow<DetachPasskeyState>
    @Inject lateinit var checkCredentialDataUseCase: CheckCredentialDataUseCase

    /**
     * The single source of UI state. Every state change in this class goes through update, either
     * with a data class copy or with a ScreenStateReducer2 reducer cast back to DashboardUiState.
     */
    @Inject lateinit var state: StateProducer<DashboardUiState, DashboardStateEvent>

    /**
     * Set to true by the my-location button, and set to either value by
     * handleStateMyLocationButton. It is internal so collectors in this package can read it.
     */
    internal var myLocationEnabled = false
    /**
     * Exception from the last location-off report. The confirm handler of the location dialog
     * passes it to the settings route once and then clears it.
     */
    private var locationException: Exception? = null
    /**
     * Settings intent chosen by handleBatteryAndPermissions and launched by the primary button of
     * the battery dialog. It is cleared only after the activity starts without throwing.
     */
    private var batteryOptimizationIntent: Intent? = null
    /**
     * Null-location error kept for the optional location dialog. Both the confirm handler and the
     * dismiss handler of that dialog reset it to null.
     */
    internal var nullLocationError: NullLocation? = null
    /**
     * Read from a resource boolean in onAttach, and true when no resource provider is available.
     * It controls the ride option button and shouldOpenOptionsModal.
     */
    private var isOfferOptionsEnabled = true
    /**
     * Makes the ringer warning appear at most once for the life of this presenter instance.
     */
    private var isRingerSoundWarningShown = false

    /** Flag to track if background location permission was requested. */
    private var isBackgroundPermissionRequested = false

    /** Source of the availability change waiting for the driver's confirmation, or -1. */
    private var pendingAvailabilityChangeSource = -1

    /**
     * Version of the newest change log that was shown. It is reported as seen only when the
     * positive button is pressed, and it is null when nothing is pending.
     */
    private var pendingChangeLogVersion: Int? = null

    internal val maxRetries = 5

    /**
     * Sets the initial state and starts every long-lived collector. Launches that carry an empty
     * CoroutineExceptionHandler swallow their own job's failure, so a failing polling source ends
     * quietly instead of reaching the parent. Launches wrapped in ErrorStateHandler,
     * ErrorStateFallbackHandler or NotificationPreviewHandler pass failures to those handlers
     * together with this presenter.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenterScope.launch { CollectSeenIncentive(this@DashboardPresenter).collectSeenIncentive() }

        // Polls for unseen incentives. Any failure is ignored through the empty handler.
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }) { dataProvider.startUnseenIncentivePooling() }

        // The token collector runs only while isAllowToUpdateEmqUsername is set when the unit
        // attaches.
        if (dataProvider.isAllowToUpdateEmqUsername) {
            interactorScope.launch { collectNewToken(this@DashboardPresenter) }
        }

        interactorScope.launch {
            // collectLatest drops work for an older locale when a newer one arrives. Each locale
            // is copied into webViewLocale.
            networkLocaleProvider.localeFlow.collectLatest { locale -> state.update { it.copy(webViewLocale = locale) } }
        }

        // Routes one-off state events to StateEventCollector, which is given this presenter.
        state.collectEvents(StateEventCollector(this))

        presenterScope.launch { acceptancePenaltyStateRelay.collect(AcceptancePenaltyStateCollector(this@DashboardPresenter)) }

        // Falls back to true when resourceProvider or its resources are null.
        this.isOfferOptionsEnabled = resourceProvider?.resources?.getBoolean(R.bool.feature_ride_offerOptions) ?: true

        // The rating animation keeps showing until the driver has tapped the rating once.
        // openPerformanceReport records that tap.
        state.update { it.copy(showRideOptionButtonAndModel = isOfferOptionsEnabled, showRatingAnimation = !dataProvider.hasTappedOnRating()) }

        dataProvider.mapStatusToState()

        // A chip is flagged only when its entity exists and its URL is non-empty. The badge is
        // copied whenever the entity exists, even if the URL is empty, so a car fix entity with an
        // empty URL gives hasCarFix false but keeps its badge.
        val chipConfig = ChipConfig()
        val carFixEntity = dataProvider.carFixEntity
        if (carFixEntity != null) {
            val (carFixUrl, carFixBadge) = carFixEntity
            chipConfig.hasCarFix = !carFixUrl.isNullOrEmpty()
            chipConfig.carFixBadge = carFixBadge
        }
        val insuranceEntity = dataProvider.insuranceEntity
        if (insuranceEntity != null) {
            val (insuranceUrl, insuranceBadge) = insuranceEntity
            chipConfig.hasInsurance = !insuranceUrl.isNullOrEmpty()
            chipConfig.insuranceBadge = insuranceBadge
        }
        state.update { it.copy(menuConfigEntity = chipConfig) }

        // showCopyRightText follows isMapbox of the latest map. With no map the field keeps its
        // earlier value.
        val map = dataProvider.latestMap
        if (map != null) {
            state.update { it.copy(showCopyRightText = map.isMapbox) }
        }

        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            dataProvider.startUnseenTicketsCountPolling().collect(SupportTicketCountCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            dataProvider.supportItemsUnseenCount()
                .collect(TicketCollector(this@DashboardPresenter))
        }

        // The desired destination button and its two action collectors exist only when the feature
        // is enabled at attach time.
        if (dataProvider.isDesiredDestinationEnabled) {
            router.attachDesiredDestinationButton()
            presenterScope.launch { collectDesireDestinationActions(this@DashboardPresenter) }
            presenterScope.launch(ErrorStateHandler(CoroutineExceptionHandler, this)) { DesireDestinationActionsCollector(this@DashboardPresenter).collect() }
        }

        presenterScope.launch {
            dataProvider.locationUpdates()
                .collect(LocationCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            onlineActions.collect(OnlineActionCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            performanceReportActions.collect(PerformanceReportCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            supportActions.asFlow().collect { action ->
                when (action) {
                    // Closing support detaches it, which also refreshes the tooltip group, and
                    // restores the gray status bar colour.
                    SupportActions.ACTION_CLOSE -> {
                        detachSupport()
                        presenter?.setStatusBarColor(CommonR.color.gray02)
                    }

                    // After support is detached, the offline tooltip is offered only when the
                    // driver is not available.
                    SupportActions.DETACHED -> if (!dataProvider.isDriverAvailable) {
                        handleStateOfflineToolTip()
                    }

                    else -> {}
                }
            }
        }

        presenterScope.launch {
            menuUnitsActions.collect(MenuActionCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            dataProvider.stateUpdates().collect(DriverStatusCollector(this@DashboardPresenter))
        }

        presenterScope.launch(ErrorStateHandler(CoroutineExceptionHandler, this)) {
            dataProvider.profile.collect(ProfileCollector(this@DashboardPresenter))
        }

        presenterScope.launch(ErrorStateFallbackHandler(CoroutineExceptionHandler, this)) {
            dataProvider.credit.collect(CreditCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            financialActions.collect(FinancialActionCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            incentiveActions.collect(IncentiveActionCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            dataProvider.offerOptionsUpdates()
                .collect(OfferOptionsCollector(this@DashboardPresenter))
        }

        // The incentive button is always enabled. The support button is enabled only when a call
        // center number exists, so null or empty disables it.
        state.update { it.copy(isEnableIncentiveButton = true) }
        val callCenterNumber = dataProvider.callCenterNumber
        val isCallCenterVisible = !callCenterNumber.isNullOrEmpty()
        state.update { it.copy(isEnableSupportButton = isCallCenterVisible) }

        // An update is kept only when latestVersion is above the hard-coded currentVersion and at
        // least one of its four URLs is non-empty. Otherwise it is set to null. For example, a
        // higher latestVersion with only secondStoreUpdateURL set is kept, while a latestVersion
        // equal to currentVersion is dropped whatever its URLs are.
        var update = dataProvider.update
        if (update != null) {
            val currentVersion = 197
            if (currentVersion < update.latestVersion && (update.updateURL.isNotEmpty() || update.firstStoreUpdateURL.isNotEmpty() || update.secondStoreUpdateURL.isNotEmpty() || update.thirdStoreUpdateURL.isNotEmpty())) {
            } else {
                update = null
            }
        }
        // The update dialog takes precedence. Terms and change logs are shown here only when no
        // update is pending; otherwise handleEventOnDismissUpdateDialog shows them after the
        // update dialog is closed.
        if (update != null) {
            state.update { it.copy(updateEntity = update, showUpdateDialog = true) }
        } else {
            val termsEntity = dataProvider.termsEntity
            if (termsEntity.termsIsUpdated) {
                state.update { it.copy(dataTermsContentDialog = termsEntity.termsContent) }
            }
            showChangeLogs()
        }

        // Notification count polling. Failures are ignored, and each count goes to
        // MessagesCountCollector.
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            dataProvider.startNotificationPolling()
                .collect(MessagesCountCollector(this@DashboardPresenter))
        }

        presenterScope.launch(NotificationPreviewHandler(CoroutineExceptionHandler, this)) {
            dataProvider.lastNotificationUpdates()
                .collect(NotificationPreviewCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            settingActions.collect(PasskeyStateCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            passkeyManagementActions.collect(PasskeyManagementCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            createPasskeyActions.collect(CreatePasskeyCollector(this@DashboardPresenter))
        }

        // Null banning updates are filtered out before BanningCollector sees them, and failures of
        // this job are ignored.
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            dataProvider.banningUpdates()
                .filterNotNull()
                .collect(BanningCollector(this@DashboardPresenter))
        }

        // mockLocationDetectionUpdates may return null. In that case nothing is collected and the
        // coroutine ends at once.
        presenterScope.launch {
            dataProvider.mockLocationDetectionUpdates()
                ?.collect(FakeLocationBanCollector(this@DashboardPresenter))
        }

        presenterScope.launch {
            // Every emission of banFakeLocationUpdates re-runs checkBanFakeLocation against the
            // current mock-location state.
            dataProvider.banFakeLocationUpdates.asFlow().collect {
                checkBanFakeLocation()
            }
        }

        // Prepares the D_Technical event. Memory values become empty strings when the activity
        // manager is missing or DeviceUtils returns null. The phone number is sent only as its MD5
        // hash, or as an empty string when it is absent or empty.
        val activityManager = serviceProvider?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        var totalMemory = if (activityManager != null) DeviceUtils.getTotalMemory(activityManager) else ""
        var freeMemory = if (activityManager != null) DeviceUtils.getFreeMemory(activityManager) else ""
        var driverCellPhone: String? = dataProvider.driverCellPhone
        driverCellPhone = if (!driverCellPhone.isNullOrEmpty()) driverCellPhone else null
        val hashDriverCellPhone = (if (driverCellPhone != null) HashUtils.md5(driverCellPhone) else null) ?: ""
        if (totalMemory == null) totalMemory = ""
        if (freeMemory == null) freeMemory = ""
        // Key names depend on ride state. In a ride the map holds TotalMemory_InRide,
        // FreeMemory_InRide and UserId; otherwise it holds the _Idle variants and UserId.
        val params = if (dataProvider.isDriverInRide) {
            mapOf(
                Pair("TotalMemory_InRide", totalMemory),
                Pair("FreeMemory_InRide", freeMemory),
                Pair("UserId", hashDriverCellPhone)
            )
        } else {
            mapOf(
                Pair("TotalMemory_Idle", totalMemory),
                Pair("FreeMemory_Idle", freeMemory),
                Pair("UserId", hashDriverCellPhone)
            )
        }

        sendEvent(ClientEvent.Event("D_Technical", params))

        interactorScope.launch {
            banningActions.collect(BanningActionCollector(this@DashboardPresenter))
        }

        interactorScope.launch {
            facialBiometricsActionFlow.collect(FacialBiometricsCollector(this@DashboardPresenter))
        }

        // Sends two install-status events, one per checked app, each naming whether that app is
        // installed.
        interactorScope.launch {
            val carEventInstalled = if (dataProvider.isInDriveInstalled) "HasInDriveApp" else "HasNotInDriveApp"
            val careemEventInstalled = if (dataProvider.isCareemInstalled) "HasCareemApp" else "HasNotCareemApp"
            sendAppIsInstalledEvent(carEventInstalled, careemEventInstalled)
        }

        // Login flag collection for passkey prompts. Failures are swallowed by the empty handler.
        interactorScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            flagComeFromLoginAction.collect(PasskeyLoginCollector(this@DashboardPresenter))
        }
    }

    /**
     * Releases and then saves each repository, in that order, and finally disposes the data
     * provider. Any Lazy repository that nothing touched earlier is created here by get().
     */
    override fun onDetach() {
        super.onDetach()

        banningRepository.release()
        banningRepository.save()
        ticketRepository.release()
        ticketRepository.save()
        mapRepository.release()
        mapRepository.save()
        creditRepository.release()
        creditRepository.save()
        notificationRepository.release()
        notificationRepository.save()
        val ratRepo = rideRepository.get()
        ratRepo.release()
        ratRepo.save()
        val oRepo = offerRepository.get()
        oRepo.release()
        oRepo.save()
        val pRepo = profileRepository.get()
        pRepo.release()
        pRepo.save()

        dataProvider.dispose()
    }

    /**
     * Runs on every activation. It refreshes the location, turns off zooming on the driver
     * location, syncs the tooltip group with the attached children and re-runs the permission,
     * battery and ringer checks.
     */
    override fun onActive() {
        super.onActive()
        dataProvider.refreshLocation()
        dataProvider.getFreshLocation()
        mapViewHelper.updateMapWithNewState(
            mapViewHelper.latestState.copy(shouldZoomOnDriverLocation = false)
        )
        syncChildRouting()
        handleBatteryAndPermissions()
    }

    /**
     * Works on a copy of the router's children, so removing the desired destination button entry
     * does not change the router. Any other attached child hides the tooltip group. With no
     * children the group follows availability through refreshState.
     */
    internal fun syncChildRouting() {
        val children = router.children.toMutableMap()
        children.remove(router.desiredDestinationButtonTag)
        if (children.isNotEmpty()) {
            if (!router.isIncentiveAttached && !router.isFinancialAttached && !router.isPerformanceReportAttached) {
                setIdleState()
            } else {
                setIdleState()
            }
        } else {
            refreshState()
        }
    }

    /**
     * Shows at most one of three prompts per call, in priority order: the background location
     * dialog on API 29 and above without that permission, then the battery optimization dialog,
     * then the ringer warning. An earlier prompt returns before the later checks run, so each
     * dialog's dismiss handler calls this method again to reach the next prompt.
     */
    @SuppressLint("BatteryLife")
    private fun handleBatteryAndPermissions() {
        // Show the Android 10+ always-on location permission dialog if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && !isBackgroundPermissionRequested
        ) {
            // Only show background location modal when it hasn't been accepted by user.
            if (!dataProvider.isDriverAlwaysOnLocationEnabled) {
                state.update { it.copy(showRequestBackgroundLocationPermissionDialog = true) }
            }

            // This is not about actual permission. This is about the modal that is supposed to show only once.
            isBackgroundPermissionRequested = true
            return
        }

        // Looks for a settings intent until one is found. Once a dialog is shown,
        // setBatteryOptimizationHandled stops it from appearing again. If no intent resolves, or
        // the app is already exempt, the flag stays unset and the check repeats on the next
        // activation.
        if (!dataProvider.isBatteryOptimizationHandled) {
            val intent = when {
                // The ROM checks run in order and the first match decides. A matching ROM whose
                // vendor activities do not resolve yields null instead of falling back to the
                // platform intent.
                isMiUiRom() -> {
                    val miui = Intent().setComponent(
                        ComponentName(
                            "com.miui.powerkeeper",
                            "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
                        )
                    )
                    // Extras that name this app's package and label for the vendor screen.
                    miui.putExtra("package_name", App.getAppContext().packageName)
                    miui.putExtra("package_label", App.getAppContext().getString(R.string.app_name))

                    // Each vendor branch returns the first of its candidate intents that has a
                    // matching activity, or null.
                    findFirstResolvableIntent(
                        listOf<Intent>(miui)
                    )
                }

                isEmUiRom() -> {
                    val huawei1 = Intent().setComponent(
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity"
                        )
                    )
                    val huawei2 = Intent().setComponent(
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                        )
                    )
                    findFirstResolvableIntent(
                        listOf<Intent>(huawei1, huawei2)
                    )
                }

                isSamsungRom(App.getAppContext()) -> {
                    val samsung1 = Intent().setComponent(
                        ComponentName(
                            "com.samsung.android.sm",
                            "com.samsung.android.sm.ui.battery.BatteryActivity"
                        )
                    )
                    val samsung2 = Intent().setComponent(
                        ComponentName(
                            "com.samsung.android.lool",
                            "com.samsung.android.sm.battery.ui.BatteryActivity"
                        )
                    )
                    findFirstResolvableIntent(
                        listOf<Intent>(samsung1, samsung2)
                    )
                }

                else -> {
                    // The platform exemption request is used only when a PowerManager exists and
                    // the app is not already ignoring battery optimizations. The package: data URI
                    // targets this app.
                    val powerManager = serviceProvider?.getSystemService(
                        Context.POWER_SERVICE
                    ) as? PowerManager
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(
                            App.getAppContext().packageName
                        )
                    ) {
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            .setData(Uri.parse("package:" + App.getAppContext().packageName))
                    } else {
                        null
                    }
                }
            }
            // Storing the intent and marking the check handled happen together, so the dialog
            // appears once and its primary button has an intent to launch.
            if (intent != null) {
                batteryOptimizationIntent = intent
                state.update { it.copy(showBatteryOptimizationDialog = true) }
                dataProvider.setBatteryOptimizationHandled()
                return
            }
        }

        // Don't show ringer warning if we have already shown it once
        if (!this.isRingerSoundWarningShown) {
            val audioManager = serviceProvider?.getSystemService(
                Context.AUDIO_SERVICE
            ) as? AudioManager

            // Any ringer mode other than normal, meaning silent or vibrate, triggers the warning.
            // The once-only flag is set only when the dialog is actually shown, so a normal ringer
            // keeps the warning possible on later activations.
            if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                state.update { it.copy(showSoundDisableDialog = true) }
                this.isRingerSoundWarningShown = true
            }
        }
    }

    /**
     * Sets the map's default position before the base attach runs. It uses the last known
     * location, or the data provider's fallback centre location when none is known. Views
     * implementing MapViewHelperOwner receive the shared helper so they draw the same map state.
     */
    override fun onAttachPresenter() {
        val lastLocation = dataProvider.lastLocation
        mapViewHelper.setDefaultLatLng(lastLocation ?: dataProvider.centerOfBaghdadLocation)
        val presenter = presenter
        if (presenter is View.MapViewHelperOwner) {
            presenter.mapViewHelper = mapViewHelper
        }
        super.onAttachPresenter()
    }

    /**
     * Dispatches on path2. Exact values open a child unit. Values containing carfix?url= or
     * bimeh?url= open a web view with the part of the raw data after url=, but only when it is an
     * HTTPS URL whose host matches the configured base URL; an http URL or a foreign host is
     * ignored. path1 and the support check are evaluated independently afterwards.
     */
    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        val path2 = deepLink.path2
        val path2Value = path2?.value
        path2Value?.let {
            when (it) {
                "bankinfo", "debitcard", "topup" -> openFinancial(false)
                "messages" -> if (!router.isMessagesAttached) {
                    // Each of these branches opens its unit only when it is not already attached,
                    // after detaching the others.
                    detachAllChildren()
                    router.attachMessages(false)
                    setIdleState()
                }

                "bimeh" -> openInsurance(null)
                "carfix" -> openCarFix(null)
                "faceRecognition" -> if (!router.isFacialBiometricsAttach) {
                    detachAllChildren()
                    router.attachFacialBiometrics()
                    setIdleState()
                }

                "incentive" -> {
                    openIncentive(false)
                    sendEvent(ClientEvent.Event("ViewIncentivePlans", mapOf(Pair("IncenitvePlans", "IncentiveDeepLink"))))
                }

                "incentivehistory" -> openIncentive(false)
                "profile" -> {
                    openUserInfo(false)
                    // A profile link is consumed here only when it has no path3, which leaves
                    // deeper paths in the link.
                    if (deepLink.path3 == null) consumeDeepLink()
                }
            }
        }
        if (path2Value != null && path2Value.contains("carfix?url=")) {
            val url = deepLink.rawData.substringAfter("url=")
            if (URLUtil.isHttpsUrl(url)) openCarFix(url)
        }
        if (path2Value != null && path2Value.contains("bimeh?url=")) {
            val url = deepLink.rawData.substringAfter("url=")
            if (URLUtil.isHttpsUrl(url)) openInsurance(url)
        }
        // An offline link asks for confirmation only when the driver can currently receive offers,
        // and it records source 3 for the change.
        deepLink.path1?.takeIf { "offline" == it.value }
            ?.takeIf { this.dataProvider.isAvailableToGetOffer }
            ?.let {
                showUnavailabilityConfirmationDialog(CHANGE_DRIVER_AVAILABILITY_FROM_OFFER_OR_NOTIF)
            }
        val isRecognizedSupportDeeplink: Boolean = SupportDeeplinkValidator.isValidSupportDeeplink(deepLink)
        // Support links are ignored during a ride or an offer. When desired destination is
        // enabled, its main screen is detached first and the tooltips are refreshed.
        if (isRecognizedSupportDeeplink && !this.dataProvider.isDriverInRide && !this.dataProvider.isInOffering) {
            if (dataProvider.isDesiredDestinationEnabled) {
                router.detachDesiredDestinationMain()
                refreshState()
            }
            // replaceItem is true, so openSupport skips detachAllChildren and keeps the other
            // children attached.
            openSupport(false, true)
        }
    }

    /**
     * Handles back in priority order: the banning screen, any child that consumes back, the
     * navigation history, about us, map lite, support and finally the menu modal. Returning false
     * lets the host handle back. With two or more history entries, the top entry is popped and the
     * previous tag is reopened; for example, [financial, incentive] pops incentive and reopens
     * financial on its history tab.
     */
    override fun onBackPressed(): Boolean {
        if (router.isBanningAttached) {
            router.detachBanning()
            return true
        }
        if (router.anyChildHandleBackPress()) {
            return true
        }
        val history = router.navigationHistory
        if (history.size > 1) {
            history.popItem()
            // A null previous entry skips this block and falls through to the checks below. An
            // unknown tag returns false after all children have been detached.
            val lastNavigationTag = history.lastInsertedItem as Int?
            if (lastNavigationTag != null) {
                detachAllChildren()
                when (lastNavigationTag) {
                    router.performanceReportNavigationTag -> {
                        openPerformanceReport()
                        return true
                    }

                    router.incentiveNavigationTag -> {
                        openIncentive(true)
                        return true
                    }

                    router.financialNavigationTag -> {
                        openFinancial(true)
                        return true
                    }

                    else -> return false
                }
            }
        } else if (history.size == 1) {
            history.popItem()
            detachAllChildren()
            return true
        }
        if (router.isAboutUsAttached) {
            router.detachAboutUs()
            refreshState()
            return true
        }
        if (router.isMapLiteAttached) {
            router.detachMapLite()
            return true
        }
        if (router.isSupportAttached) {
            router.detachSupport()
            refreshState()
            return true
        }
        // An open menu modal is closed by reducer 23 and consumes the press.
        if (state.value.showMenuModal) {
            state.update { ScreenStateReducer2(23)(it) as DashboardUiState }
            return true
        }
        return false
    }


    override val savedInstanceTag: String
        get() = "Dashboard_TAG"

    /**
     * Stores the resolved texts in state. getTexts reads them there for error, success and info
     * toasts.
     */
    override fun onDehkhodaTextNotify(texts: DashboardTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    /**
     * Joins every change log message into one bulleted text, one per line, and marks the version
     * of the last list entry as pending. For example, messages A and B give "•  A\n•  B\n" and the
     * version of B's log. Nothing happens when there is no update or no change logs.
     */
    private fun showChangeLogs() {
        val update = dataProvider.update
        if (update != null && !update.changeLogs.isEmpty()) {
            val latestChangeLog = update.changeLogs[update.changeLogs.size - 1]
            val changeVersion = latestChangeLog.version
            var changeMessage = ""
            for (changeLog in update.changeLogs) {
                changeMessage += "•  ${changeLog.message}\n"
            }
            pendingChangeLogVersion = changeVersion
            state.update { it.copy(dataMessageChangeLogDialog = changeMessage) }
        }
    }

    override val savedInstanceState: Bundle?
        get() = null

    /**
     * Dashboard view contract. This presenter calls setStatusBarColor when support closes and
     * gives the map helper to views that implement MapViewHelperOwner.
     */
    interface View : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        fun setStatusBarColor(color: Int)

        override fun onAttach()

        override fun onDetach()

        interface MapViewHelperOwner {
            var mapViewHelper: MapView
        }
    }

    private fun getTexts(): DashboardTexts {
        return state.value.texts
    }

    /**
     * Returns early when financial is already attached, so repeated clicks or links neither
     * reattach it nor send the click event again.
     */
    private fun openFinancial(openWithHistoryTab: Boolean) {
        if (router.isFinancialAttached) return
        detachAllChildren()
        router.attachFinancial(openWithHistoryTab)
        setIdleState()
        sendClickEvent("DriverBalanceClicked")
    }

    /**
     * Detaches every attached child in a fixed order and calls refreshState after each one, so the
     * tooltip group follows availability again. Closing either passkey unit also applies reducer
     * 19, the same reducer that showDriverImageTooltip uses.
     */
    internal fun detachAllChildren() {
        if (router.isPerformanceReportAttached) {
            router.detachPerformanceReport()
            refreshState()
        }
        if (router.isIncentiveAttached) {
            router.detachIncentive()
            refreshState()
        }
        if (router.isFinancialAttached) {
            router.detachFinancial()
            refreshState()
            refreshState()
        }
        if (router.isAboutUsAttached) {
            router.detachAboutUs()
            refreshState()
        }
        if (router.isMessagesAttached) {
            router.detachMessages()
            refreshState()
        }
        if (router.isRideHistoryAttached) {
            router.detachRideHistory()
            refreshState()
        }
        if (router.isSettingsAttached) {
            router.detachSettings()
            refreshState()
        }
        if (router.isUserInfoAttached) {
            router.detachUserInfo()
            refreshState()
        }
        if (router.isSupportAttached) {
            router.detachSupport()
            refreshState()
        }
        if (router.isDesiredDestinationMainAttached) {
            router.detachDesiredDestinationMain()
            refreshState()
        }
        if (router.isPasskeyManagementAttached) {
            router.detachPasskeyManagement()
            refreshState()

            state.update { ScreenStateReducer2(19)(it) as DashboardUiState };
        }
        if (router.isCreatePasskeyAttached) {
            router.detachCreatePasskey()
            refreshState()

            state.update { ScreenStateReducer2(19)(it) as DashboardUiState };
        }
    }

    /**
     * Returns the first non-null intent that has at least one matching activity, or null. A lookup
     * that throws counts as unresolvable and does not stop the search, so [a, b] where only b
     * resolves returns b.
     */
    private fun findFirstResolvableIntent(intents: List<Intent?>): Intent? {
        for (intent in intents) {
            var resolvable = false
            if (intent != null) {
                try {
                    val list = packageManager.queryIntentActivities(intent, 0)
                    resolvable = list.isNotEmpty()
                } catch (e: Exception) {
                    // Treated as not resolvable.
                }
            }
            if (resolvable) return intent
        }
        return null
    }

    /**
     * Does nothing without a car fix entity or a non-empty base URL. A null or empty url opens the
     * configured page. Any other url is opened only when its host matches the base host. A null
     * token is passed as an empty string.
     */
    private fun openCarFix(url: String?) {
        val carFixEntity = dataProvider.carFixEntity ?: return
        val carFixUrl = carFixEntity.carFixUrl
        if (carFixUrl.isNullOrEmpty()) return
        if (url.isNullOrEmpty()) router.attachWebView(carFixUrl, carFixEntity.token ?: "")
        else if (isSameHost(url, carFixUrl)) router.attachWebView(url, carFixEntity.token ?: "")
    }

    /**
     * Compares hosts without regard to case. A URL with no host never matches, even when the base
     * URL also has none.
     */
    private fun isSameHost(url: String, baseUrl: String): Boolean {
        val host = Uri.parse(url).host
        val baseHost = Uri.parse(baseUrl).host
        return !host.isNullOrEmpty() && host.equals(baseHost, ignoreCase = true)
    }

    private fun sendClickEvent(eventTag: String) {
        sendEvent(ClientEvent.Event(eventTag))
    }

    /**
     * Follows the same rules as openCarFix. The destructuring skips the badge and takes the URL
     * and the token.
     */
    private fun openInsurance(url: String?) {
        val insuranceEntity = dataProvider.insuranceEntity ?: return
        val (insureanceUrl, _, insuranceToken) = insuranceEntity
        if (insureanceUrl.isNullOrEmpty()) return
        if (url.isNullOrEmpty()) router.attachWebView(insureanceUrl, insuranceToken ?: "")
        else if (isSameHost(url, insureanceUrl)) router.attachWebView(url, insuranceToken ?: "")
    }

    /**
     * With replaceItem true, the other children stay attached and support opens on top of them.
     */
    private fun openSupport(fromHelpCenter: Boolean, replaceItem: Boolean) {
        if (router.isSupportAttached) return
        if (!replaceItem) detachAllChildren()
        router.attachSupport(fromHelpCenter)
        setIdleState()
    }

    /**
     * Changes the driver availability status.
     *
     * @param available state of driver availability
     * @param source    one of the `CHANGE_DRIVER_AVAILABILITY_FROM_*` values
     * @param manual    passed to the error handler of the change
     */
    fun changeAvailability(available: Boolean, source: Int, manual: Boolean) {
        // The switch spinner appears immediately, before the request starts.
        state.update { it.copy(availabilitySwitchLoading = true) }

        // Exceptions from updateAvailability go to AvailabilityExceptionHandler together with the
        // requested value, the source and the manual flag.
        presenterScope.launch(
            AvailabilityExceptionHandler(CoroutineExceptionHandler, available, this, manual, source),
            block = { updateAvailability(available, source) }
        )
    }


    /**
     * isAvailable always follows isOnline. The ride option button changes only when the driver is
     * online or has a destination: (false, true) hides it, while (false, false) leaves it as it
     * was.
     */
    fun updateOnlineState(isOnline: Boolean, hasDestination: Boolean) {
        if (isOnline || hasDestination) state.update { it.copy(showRideOptionButtonAndModel = isOnline) }
        state.update { it.copy(isAvailable = isOnline) }
    }

    /**
     * Hides the tooltip group. It is used after a child unit is attached.
     */
    private fun setIdleState() {
        state.update { it.copy(showToolTipGroup = false) }
    }

    /**
     * Shows the tooltip group exactly when the state says the driver is not available. The value
     * is read before the update runs.
     */
    private fun refreshState() {
        state.update { it.copy(showToolTipGroup = !state.value.isAvailable) }
    }

    private fun showMessage(message: String?) {
        state.update { it.copy(infoTextToast = message) }
    }

    /**
     * Remembers the source until the dialog is confirmed, then reducer 24 updates the state.
     */
    internal fun showUnavailabilityConfirmationDialog(source: Int) {
        pendingAvailabilityChangeSource = source
        state.update { ScreenStateReducer2(24)(it) as DashboardUiState }
    }

    private fun openUserInfo(manualUpdate: Boolean) {
        if (router.isUserInfoAttached) return
        detachAllChildren()
        router.attachUserInfo(manualUpdate)
        setIdleState()
        sendClickEvent("DriverInfoClicked")
    }

    private fun openIncentive(fromFinancial: Boolean) {
        if (router.isIncentiveAttached) return
        detachAllChildren()
        router.attachIncentive(fromFinancial)
        setIdleState()
    }

    /**
     * On the first tap only, reducer 26 is applied and the tap is persisted, which also stops the
     * rating animation on later attaches. The report is attached only when it is not already
     * attached.
     */
    private fun openPerformanceReport() {
        if (!this.dataProvider.hasTappedOnRating()) {
            state.update { ScreenStateReducer2(26)(it) as DashboardUiState }
            this.dataProvider.setHasTappedOnRating()
        }
        if (!router.isPerformanceReportAttached) {
            detachAllChildren()
            router.attachPerformanceReport()
            setIdleState()
        }
    }

    /**
     * Counts the switch to online in shared preferences, marks the state online, attaches the
     * online unit and hides the tooltips.
     */
    internal fun attachOnline() {
        dataProvider.increaseOnlineCounterOnSharedPreference()
        updateOnlineState(true, false)
        router.attachOnline()
        setIdleState()
    }

    /**
     * Offers are blocked only when the location is mock and the fake-location ban is enabled. Any
     * other combination re-enables offers, so a later check after the mock provider is gone lifts
     * the block.
     */
    internal fun checkBanFakeLocation() {
        if (dataProvider.locationIsMock() && dataProvider.isBanFakeLocationEnabled) {
            offerRepository.get().setCanReceiveOffers(false)
            state.update { ScreenStateReducer2(15)(it) as DashboardUiState }
        } else {
            offerRepository.get().setCanReceiveOffers(true)
            state.update { ScreenStateReducer2(14)(it) as DashboardUiState }
        }
    }

    internal fun detachIncentive() {
        router.detachIncentive()
        refreshState()
    }

    internal fun detachSupport() {
        router.detachSupport()
        refreshState()
    }

    internal fun disableUpdateLocation() {
        mapViewHelper.disabledUpdateCenterZoomLocation()
    }

    /**
     * isReached is true only when both the threshold and the current credit are negative. For
     * example, threshold -50 with credit -10 gives true, and threshold -50 with credit 20 gives
     * false. Failures go to BanningExceptionHandler.
     */
    internal fun getDriverBanningThreshold() {
        presenterScope.launch(BanningExceptionHandler(CoroutineExceptionHandler, this)) {
            val threshold = dataProvider.getDriverBanningThreshold().thresholdValue
            handleBanningThresholdState(threshold, threshold < 0 && state.value.driverInfoData.credit < 0)
        }
    }

    fun handleBanningThresholdState(threshold: Double, isReached: Boolean) {
        state.update { it.copy(banningThresholdValue = threshold, isExpandableActive = isReached, showThresholdLoading = false) }
    }

    internal fun handleDriverCreditState(credit: Double, isNegative: Boolean) {
        // DriverInfoBanningUpdate receives this presenter, the credit and the negative flag, and
        // builds the new state from them.
        state.update(DriverInfoBanningUpdate(this, credit, isNegative))
    }

    internal fun handleErrorState() {
        state.update { it.copy(errorText = getTexts().error) }
    }

    /**
     * Opens financial on its history tab. The BalanceClicked event is sent even when financial was
     * already open.
     */
    internal fun handleEventCreditClicks() {
        openFinancial(true)
        sendClickEvent("BalanceClicked")
    }

    /**
     * Each entry opens its unit only when it is not already attached. Reducer 29 is applied after
     * every selection, whichever item was chosen.
     */
    internal fun handleEventMenuItemSelections(id: MenuItemId) {
        when (id) {
            MenuItemId.PROFILE -> openUserInfo(true)
            MenuItemId.SETTINGS -> if (!router.isSettingsAttached) {
                detachAllChildren()
                router.attachSettings()
                setIdleState()
                sendClickEvent("DriverSettingsClicked")
            }

            MenuItemId.ABOUT_US -> if (!router.isAboutUsAttached) {
                detachAllChildren()
                router.attachAboutUs()
                setIdleState()
            }

            MenuItemId.RIDE_HISTORY -> if (!router.isRideHistoryAttached) {
                detachAllChildren()
                router.attachRideHistory()
                setIdleState()
                sendClickEvent("DriverRHClicked")
            }

            MenuItemId.FINANCIAL -> openFinancial(true)
            MenuItemId.CAR_FIX -> openCarFix(null)
            MenuItemId.CAR_INSURANCE -> openInsurance(null)
        }
        state.update { ScreenStateReducer2(29)(it) as DashboardUiState }
    }

    /**
     * The notification preview is removed and the click event is sent even when messages is
     * already open.
     */
    internal fun handleEventMessageClicks() {
        dataProvider.removePreview()
        if (!router.isMessagesAttached) {
            detachAllChildren()
            router.attachMessages(true)
            setIdleState()
        }
        sendClickEvent("DriverMessagesClicked")
    }

    /**
     * Going offline always asks for confirmation first. Going online needs location services;
     * without them the spinner stops and the location dialog is shown. The click event is sent in
     * all three cases.
     */
    internal fun handleEventOnAvailabilitySwitchClicked() {
        if (dataProvider.isDriverAvailable) {
            showUnavailabilityConfirmationDialog(CHANGE_DRIVER_AVAILABILITY_FROM_IDLE)
        } else {
            if (isLocationEnabled()) {
                changeAvailability(true, CHANGE_DRIVER_AVAILABILITY_FROM_IDLE, true)
            } else {
                state.update { it.copy(availabilitySwitchLoading = false) }
                state.update { it.copy(showLocationServiceOffDialog = true) }
            }
        }
        sendClickEvent("ToggleRideRequest")
    }

    internal fun handleEventOnConfirmFakeLocationDialog() {
        // Opens the platform's developer options screen through its settings action string.
        router.startActivity(Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
    }

    /**
     * Uses the stored exception once, with the location settings request code, and then clears it.
     * Without an exception it opens the plain location settings.
     */
    internal fun handleEventOnConfirmLocationServiceOffDialog() {
        val exception = locationException
        if (exception != null) {
            router.routeToLocationSettings(exception, LOCATION_SETTINGS_REQUEST_CODE)
            locationException = null
        } else {
            router.routeToLocationSettings()
        }
    }

    /**
     * The permission request is made only on API 29 and above, but the dialog is hidden in every
     * case.
     */
    internal fun handleEventOnConfirmRequestBackgroundLocationPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            router.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE
            )
        }
        state.update { it.copy(showRequestBackgroundLocationPermissionDialog = false) }
    }

    internal fun handleEventOnConfirmSoundDisableDialog() {
        router.routeToSoundSettings()
        state.update { it.copy(showSoundDisableDialog = false) }
    }

    /**
     * Reads the stored source before resetting it to -1. The status is set to WAITING locally
     * before the request goes out. If the dialog was opened without a recorded source, -1 is
     * passed on.
     */
    internal fun handleEventOnConfirmUnavailabilityConfirmationDialog() {
        val source = pendingAvailabilityChangeSource
        dataProvider.setStatusAvailability(DriverStatusEnum.WAITING)
        state.update { it.copy(showUnavailabilityConfirmationDialog = false) }
        changeAvailability(false, source, true)
        pendingAvailabilityChangeSource = -1
    }

    /**
     * Store URLs take priority. The first, second and third stores are tried in order, each only
     * when its package is installed and its URL is non-empty, and updateURL is the fallback. With
     * no store URLs at all, updateURL is opened even if it is empty. For example, if only the
     * second and third URLs are set and the second store is missing, the third store opens.
     */
    internal fun handleEventOnConfirmUpdateDialog() {
        val updateURL = state.value.updateEntity?.updateURL ?: ""
        val firstStoreUpdateURL = state.value.updateEntity?.firstStoreUpdateURL ?: ""
        val secondStoreUpdateURL = state.value.updateEntity?.secondStoreUpdateURL ?: ""
        val thirdStoreUpdateURL = state.value.updateEntity?.thirdStoreUpdateURL ?: ""
        if (firstStoreUpdateURL.isNotEmpty() || secondStoreUpdateURL.isNotEmpty() || thirdStoreUpdateURL.isNotEmpty()) {
            var isCafeBazaarInstalled = false
            // getPackageInfo throwing NameNotFoundException means the package is absent.
            try {
                packageManager.getPackageInfo(StorePackages.CAFE_BAZAAR_PACKAGE_NAME, 0)
                isCafeBazaarInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Store is not installed.
            }
            var isMyketInstalled = false
            try {
                packageManager.getPackageInfo(StorePackages.MYKET_PACKAGE_NAME, 0)
                isMyketInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Store is not installed.
            }
            // This flag starts true and is cleared on the exception, which gives the same result
            // as the two checks above.
            var isCharkhunehInstalled = true
            try {
                packageManager.getPackageInfo(StorePackages.CHARKHUNEH_PACKAGE_NAME, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                isCharkhunehInstalled = false
            }
            if (isCafeBazaarInstalled && firstStoreUpdateURL.isNotEmpty()) {
                router.routeToStoreByIntent(buildStoreIntent(firstStoreUpdateURL, StorePackages.CAFE_BAZAAR_PACKAGE_NAME))
            } else if (isMyketInstalled && secondStoreUpdateURL.isNotEmpty()) {
                router.routeToStoreByIntent(buildStoreIntent(secondStoreUpdateURL, StorePackages.MYKET_PACKAGE_NAME))
            } else if (isCharkhunehInstalled && thirdStoreUpdateURL.isNotEmpty()) {
                router.routeToStoreByIntent(buildStoreIntent(thirdStoreUpdateURL, StorePackages.CHARKHUNEH_PACKAGE_NAME))
            } else if (updateURL.isNotEmpty()) {
                router.routeToUpdateApp(updateURL)
            }
        } else {
            router.routeToUpdateApp(updateURL)
        }
    }

    internal fun handleEventOnDismissBannDialog() {
        state.update { ScreenStateReducer2(28)(it) as DashboardUiState }
    }

    internal fun handleEventOnDismissChangeLogsDialog() {
        state.update { ScreenStateReducer2(20)(it) as DashboardUiState }
    }

    internal fun handleEventOnDismissDeprioritizeModal() {
        state.update { it.copy(dataDeprioritizeDialog = null) }
    }

    internal fun handleEventOnDismissInformationDialog() {
        state.update { ScreenStateReducer2(27)(it) as DashboardUiState }
    }

    internal fun handleEventOnDismissOfferBannErrorModal() {
        state.update { it.copy(showOfferBannErrorModal = false) }
    }

    internal fun handleEventOnDismissOfferDeprioritizeErrorDialog() {
        state.update { ScreenStateReducer2(17)(it) as DashboardUiState }
    }

    /**
     * Re-runs the prompt chain before hiding the dialog. Because isBackgroundPermissionRequested
     * is already true, it moves on to the battery and ringer checks.
     */
    internal fun handleEventOnDismissRequestBackgroundLocationPermissionDialog() {
        handleBatteryAndPermissions()
        state.update { it.copy(showRequestBackgroundLocationPermissionDialog = false) }
    }

    internal fun handleEventOnDismissTermsAndConditionContent() {
        state.update { it.copy(dataTermsAndConditionContentDialog = null) }
    }

    /**
     * Shows the terms and change logs that onAttach held back while the update dialog was showing.
     */
    internal fun handleEventOnDismissUpdateDialog() {
        val termsEntity = dataProvider.termsEntity
        if (termsEntity.termsIsUpdated) {
            state.update { it.copy(dataTermsContentDialog = termsEntity.termsContent) }
        }
        showChangeLogs()
    }

    internal fun handleEventOnDriverInfoClicked() {
        sendEvent(ClientEvent.Event("GanjePageView"))
        openPerformanceReport()
        sendClickEvent("ProfileClicked")
    }

    internal fun handleEventOnEcoSwitchClicked() {
        // The switch work runs in presenterScope, and its failures are ignored through the empty
        // handler.
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }, block = { EcoSwitchCoroutine(this@DashboardPresenter)() })
    }

    internal fun handleEventOnIncentiveButtonClicked() {
        sendEvent(ClientEvent.Event("ViewIncentivePlans", mapOf(Pair("IncenitvePlans", "IncentiveButton"))))
        openIncentive(true)
        sendClickEvent("IncentiveClicked")
    }

    internal fun handleEventOnLocationRetrieved(location: Location, shouldUpdateMap: Boolean) {
        mapViewHelper.newLocationRetrieved(location, shouldUpdateMap)
    }

    internal fun handleEventOnMyLocationButtonClicked() {
        mapViewHelper.onMyLocationButtonWithUpdateMap()
        myLocationEnabled = true
        dataProvider.refreshLocation()
    }

    internal fun handleEventOnPollutionSwitchClicked() {
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }, block = { PollutionSwitchCoroutine(this@DashboardPresenter)() })
    }

    internal fun handleEventOnPositiveBanningDialog() {
        state.update { it.copy(showBanningDialog = false, banningReason = null) }
    }

    /**
     * Reducer 20 is also what dismissing does, but only this handler posts the pending version as
     * seen. The post is asynchronous and its failures are ignored.
     */
    internal fun handleEventOnPositiveChangeLogsDialog() {
        state.update { ScreenStateReducer2(20)(it) as DashboardUiState }
        val version = pendingChangeLogVersion
        if (version != null) {
            presenterScope.launch(CoroutineExceptionHandler { _, _ -> }, block = { postChangeLogSeen(version) })
        }
        pendingChangeLogVersion = null
    }

    /**
     * Posting that the terms were seen runs in the background and failures are ignored. The dialog
     * is cleared immediately in any case.
     */
    internal fun handleEventOnPrimaryTermsDialog() {
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }, block = { dataProvider.postSeenTermsConditions() })
        state.update { it.copy(dataTermsContentDialog = null) }
    }

    internal fun handleEventOnSecondarySoundDisableDialog() {
        state.update { it.copy(showSoundDisableDialog = false) }
    }

    internal fun handleEventOnSecondaryTermsDialog() {
        // Nothing to do when the secondary terms button is pressed.
    }

    /**
     * Opening the options modal also hides the tooltip group so the two do not overlap.
     */
    internal fun handleEventOnSettingOptionClick() {
        state.update { it.copy(showOptionModal = true, showToolTipGroup = false) }
    }

    internal fun handleEventOnSupportButtonClicked() {
        openSupport(true, false)
        sendClickEvent("IdlePageSupportClicked")
    }

    internal fun handleEventOnTrafficSwitchClicked() {
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> }, block = { TrafficSwitchCoroutine(this@DashboardPresenter)() })
    }

    /**
     * If starting the activity throws, the error is logged as non-fatal and the intent is kept.
     * The dialog is hidden either way.
     */
    internal fun handleEventPrimaryBatteryOptimizationDialog() {
        try {
            router.startActivity(batteryOptimizationIntent)
            batteryOptimizationIntent = null
        } catch (e: Exception) {
            providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, e)
        }
        state.update { it.copy(showBatteryOptimizationDialog = false) }
    }

    internal fun handleEventRouteToTopUpClick() {
        router.routeToTopUpWithDeeplink()
        sendClickEvent("BalanceIncreaseClicked")
    }

    /**
     * The handled flag was already set when the dialog was shown, so re-running the checks goes on
     * to the ringer warning.
     */
    internal fun handleEventSecondaryBatteryOptimizationDialog() {
        handleBatteryAndPermissions()
        state.update { it.copy(showBatteryOptimizationDialog = false) }
    }

    internal fun handleEventShowMapClicked() {
        router.attachMapLite()
    }

    /**
     * Stores the exception for the dialog's confirm handler, applies reducer 22 and announces the
     * change on the dashboard relay.
     */
    internal fun handleLocationOff(exception: Exception?) {
        locationException = exception
        state.update { ScreenStateReducer2(22)(it) as DashboardUiState }
        dashboardActions.accept(DashboardActions.LOCATION_ON_OR_OFF)
    }

    /**
     * Hides the location dialog and publishes the same relay action as handleLocationOff.
     */
    internal fun handleLocationOn() {
        state.update { it.copy(showLocationServiceOffDialog = false) }
        dashboardActions.accept(DashboardActions.LOCATION_ON_OR_OFF)
    }

    /**
     * Picks the create or delete success text according to isCreated.
     */
    internal fun handleShowSuccessPasskeyAction(isCreated: Boolean) {
        if (isCreated) {
            state.update { it.copy(successTextToast = getTexts().successCreatePasskey) }
        } else {
            state.update { it.copy(successTextToast = getTexts().successDeletePasskey) }
        }
    }

    internal fun handleStateDismissDeprioritizeModal() {
        state.update { it.copy(dataDeprioritizeDialog = null) }
    }

    /**
     * The rating defaults to 0.0. The name joins the non-null first and last names with a space,
     * so a missing last name gives only the first name, and both missing give an empty string.
     */
    internal fun handleStateDriverInfoRetrevied(profile: UserProfile) {
        state.update { it.copy(driverInfoData = it.driverInfoData.copy(rate = profile.rating ?: 0.0, driverImageUrl = profile.personalInfo?.photoUrl, driverName = listOfNotNull(profile.personalInfo?.firstName, profile.personalInfo?.lastName).joinToString(" "))) }
    }

    internal fun handleStateForHideOptionsModal() {
        state.update { ScreenStateReducer2(11)(it) as DashboardUiState }
    }

    internal fun handleStateForInRide() {
        state.update { it.copy(showDriverInfo = false, showFooterGroup = false) }
    }

    internal fun handleStateForNotShouldUpdateLocation() {
        mapViewHelper.handleStateForNotShouldUpdateLocation()
    }

    internal fun handleStateForOffer() {
        state.update { it.copy(showMenuModal = false, showDriverInfo = false, showFooterGroup = false) }
    }

    internal fun handleStateForPreRide() {
        state.update { ScreenStateReducer2(18)(it) as DashboardUiState }
    }

    internal fun handleStateForUpdateMap() {
        mapViewHelper.onMyLocationButtonWithUpdateMap()
    }

    internal fun handleStateHideHeaderFooterViews() {
        state.update { ScreenStateReducer2(21)(it) as DashboardUiState }
    }

    internal fun handleStateLastNotificationPreview(preview: String?) {
        state.update { it.copy(driverInfoData = it.driverInfoData.copy(previewMessage = preview)) }
    }

    internal fun handleStateMyLocationButton(enabled: Boolean) {
        if (enabled) {
            mapViewHelper.handleStateZoomOnDriverLocation()
        }
        myLocationEnabled = enabled
    }

    /**
     * Sends one on or off event for each of the two switches, then stores all four options in the
     * modal state. The options modal opens by itself only when opening is allowed and both
     * switches are off.
     */
    internal fun handleStateOfferOptionsDataRetrieved(
        isPollutionEnabled: Boolean,
        isTarhEnabled: Boolean,
        firstServiceOption: Boolean,
        secondServiceOption: Boolean,
        canOpenOptionsModal: Boolean
    ) {
        if (isPollutionEnabled) {
            sendEvent(ClientEvent.Event("pollution_switch_on"))
        } else {
            sendEvent(ClientEvent.Event("pollution_switch_off"))
        }
        if (isTarhEnabled) {
            sendEvent(ClientEvent.Event("tarh_switch_on"))
        } else {
            sendEvent(ClientEvent.Event("tarh_switch_off"))
        }
        state.update { it.copy(optionModalUIState = ButtonConfig(isPollutionEnabled, isTarhEnabled, firstServiceOption, secondServiceOption)) }
        if (canOpenOptionsModal && !isTarhEnabled && !isPollutionEnabled) {
            state.update { it.copy(showOptionModal = true, showToolTipGroup = false) }
        }
    }

    /**
     * The offline tooltip is not shown while the options modal is open.
     */
    internal fun handleStateOfflineToolTip() {
        if (!state.value.showOptionModal) {
            state.update { it.copy(showToolTipGroup = true) }
        }
    }

    internal fun handleStateOnCloseMenu() {
        state.update { it.copy(showMenuModal = false) }
    }

    /**
     * Applies the same reducer as confirming the dialog, and clears the stored null-location
     * error.
     */
    internal fun handleStateOnDismissOptionalLocationServiceOffDialog() {
        state.update { ScreenStateReducer2(16)(it) as DashboardUiState }
        nullLocationError = null
    }

    internal fun handleStateOnDismissUnavailabilityConfirmationDialog() {
        state.update { ScreenStateReducer2(25)(it) as DashboardUiState }
    }

    internal fun handleStateOnMapStartedMoving() {
        mapViewHelper.handleStateOnMapStartedMoving()
    }

    internal fun handleStateOnMenuButtonClick() {
        state.update { ScreenStateReducer2(12)(it) as DashboardUiState }
        sendClickEvent("SideMenuClicked")
    }

    /**
     * Uses the generic error text from the current texts, the same text handleErrorState shows.
     */
    internal fun handleStateShowAvailabilitySwitchError() {
        state.update { it.copy(errorText = getTexts().error) }
    }

    internal fun handleStateShowBannModal(penalty: OfferPenalty) {
        state.update { it.copy(dataBannModal = penalty) }
    }

    internal fun handleStateShowBothTrafficEnabledMessage() {
        showMessage(getTexts().dashboardTrafficBothLicenseChangedOn)
    }

    internal fun handleStateShowDeprioritizeModal(penalty: OfferPenalty) {
        state.update { it.copy(dataDeprioritizeDialog = penalty) }
    }

    internal fun handleStateShowEcoServiceEnabledMessage() {
        showMessage(getTexts().dashboardNormalServiceTypeOnSuccessfully)
    }

    internal fun handleStateShowHeaderFooterViews() {
        state.update { ScreenStateReducer2(13)(it) as DashboardUiState }
    }

    /**
     * If the information dialog is already showing, its content is replaced through
     * AcceptancePenaltyCopier with 0. Otherwise it opens only when forceShow is set, through
     * AcceptancePenaltyCopier with 1.
     */
    internal fun handleStateShowInformationModal(information: AcceptanceConfig, forceShow: Boolean) {
        if (state.value.showInformationDialog) {
            state.update(AcceptancePenaltyCopier(information, 0))
        } else if (forceShow) {
            state.update(AcceptancePenaltyCopier(information, 1))
        }
    }

    internal fun handleStateShowOfferBannErrorModal() {
        state.update { it.copy(showOfferBannErrorModal = true) }
    }

    internal fun handleStateShowOfferDeprioritizeErrorModal() {
        state.update { it.copy(showOfferDeprioritizeErrorDialog = true) }
    }

    internal fun handleStateShowPlusServiceEnableMessage() {
        showMessage(getTexts().dashboardPlusServiceTypeEnabled)
    }

    internal fun handleStateShowPollutionTrafficDisabledMessage() {
        showMessage(getTexts().dashboardTrafficPollutionLicenseChangedOffSuccessfully)
    }

    internal fun handleStateShowPollutionTrafficEnabledMessage() {
        showMessage(getTexts().dashboardTrafficPollutionLicenseChangedOnSuccessfully)
    }

    internal fun handleStateShowRoseServiceEnableMessage() {
        showMessage(getTexts().dashboardRoseServiceTypeEnabled)
    }

    internal fun handleStateShowTarhTrafficDisabledMessage() {
        showMessage(getTexts().dashboardTrafficTarhLicenseChangedOff)
    }

    /**
     * Clears all three toast texts after the view has shown them, so each toast appears once.
     */
    internal fun handleStateShownToast() {
        state.update { it.copy(errorText = null, infoTextToast = null, successTextToast = null) }
    }

    internal fun handleStateStopAvailabilitySwitchLoading() {
        state.update { it.copy(availabilitySwitchLoading = false) }
    }

    internal fun handlestateMessagesCountUpdated(count: Int) {
        state.update { it.copy(driverInfoData = it.driverInfoData.copy(notificationCount = count)) }
    }

    internal fun hideDriverImageTooltip() {
        state.update { it.copy(shouldShowDriverImageTooltip = false) }
    }

    internal fun isDeviceSecure(): Boolean {
        return (activityWrapper.activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
    }

    /**
     * Returns false when the location service cannot be obtained.
     */
    internal fun isLocationEnabled(): Boolean {
        val locationManager = serviceProvider?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return if (locationManager != null) LocationManagerCompat.isLocationEnabled(locationManager) else false
    }

    /**
     * Returns false when the stored profile has no cellphone. Otherwise it asks the use case
     * whether credential data exists for that number.
     */
    internal fun isPasskeyDataExist(): Boolean {
        val personalInfo = dataProvider.profileRepository.profileEntity?.profile?.personalInfo
        return if (personalInfo?.cellphone == null) {
            false
        } else {
            checkCredentialDataUseCase.isCredentialDataExist(personalInfo.cellphone!!)
        }
    }

    internal fun onConfirmOptionalLocationServiceOffDialog() {
        val nullLocation = nullLocationError
        if (nullLocation != null) {
            router.routeToLocationSettings(nullLocation.exception, LOCATION_SETTINGS_REQUEST_CODE)
        } else {
            router.routeToLocationSettings()
        }
        state.update { ScreenStateReducer2(16)(it) as DashboardUiState }
        nullLocationError = null
    }

    /**
     * Does nothing when sounds are disabled. When the ringer is not normal and a vibrator service
     * exists, the device vibrates (2000 ms before API 26) and no sound plays; a device without
     * vibration hardware then gets neither. With a normal ringer, or with no audio or vibrator
     * service, the sound manager plays the sound.
     */
    internal fun playNotificationSound() {
        if (dataProvider.isSoundsEnabled) {
            val audioManager = serviceProvider?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // In silent or vibrate mode the driver is notified by vibration instead of a sound
            if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                val vibrator = serviceProvider?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(notificationVibrationEffect())
                        } else {
                            vibrator.vibrate(2000L)
                        }
                    }
                    return
                }
            }
            (serviceProvider?.getSystemService("sound_manager") as? SoundManager)?.playNotificationSound()
        }
    }

    /**
     * Sends the rating and the service type name as user attributes. Null values become the text
     * "null" through toString.
     */
    internal fun reportWebengageCustomAttributes(profile: UserProfile) {
        sendEvent(ClientEvent.CustomUserAttributes("rate", profile.rating.toString()))
        sendEvent(ClientEvent.CustomUserAttributes("service type", profile.serviceType?.type?.name.toString()))
    }

    /**
     * Runs only when passkey creation after login is enabled. It increments the open counter and
     * emits a CreatePasskey request marked as coming from login.
     */
    internal fun requestPasskeyCreation() {
        if (dataProvider.isCreatePasskeyEnabledAfterLogin) {
            dataProvider.increaseOpenPasskeyCount()
            interactorScope.launch { settingActions.emit(SettingAction.CreatePasskey(comeFromLogin = true)) }
        }
    }

    internal fun resetFlagComeFromLogin() {
        flagComeFromLoginAction.resetReplayCache()
    }

    /**
     * Sends one event per name, each with the driver phone, or an empty string when the phone is
     * null.
     */
    internal fun sendAppIsInstalledEvent(vararg eventNames: String) {
        val driverCellPhone = dataProvider.driverCellPhone
        for (eventName in eventNames) {
            sendEvent(ClientEvent.Event(eventName, mapOf(Pair("UserPhone", driverCellPhone ?: ""))))
        }
    }

    internal fun sendDesireDestinationActions(event: DesiredDestinationEvent) {
        // SendDesiredDestinationContinuation receives this presenter and the event and runs in
        // interactorScope.
        interactorScope.launch(block = SendDesiredDestinationContinuation(this, event))
    }

    /**
     * The unread badge shows for a count above zero. Zero or a negative count hides it.
     */
    internal fun setSupportUnseenBadgeInFooterVisibility(count: Int) {
        if (count > 0) {
            state.update { it.copy(showSupportTicketItemUnreadBadge = true) }
        } else {
            state.update { it.copy(showSupportTicketItemUnreadBadge = false) }
        }
    }

    /**
     * True only when offer options are enabled, none of financial, incentive or performance report
     * is attached, and the driver is not in a ride, in post-ride or in an offer.
     */
    internal fun shouldOpenOptionsModal(): Boolean {
        return isOfferOptionsEnabled && !router.isFinancialAttached && !router.isIncentiveAttached &&
            !router.isPerformanceReportAttached && !dataProvider.isDriverInRide &&
            !dataProvider.isDriverInPostRide && !dataProvider.isInOffering
    }

    internal fun showDriverImageTooltip() {
        state.update { ScreenStateReducer2(19)(it) as DashboardUiState }
    }

    /**
     * The review prompt is requested only when the driver is unavailable, rating is allowed and
     * the driver is not banned. Its result is written to the debug log.
     */
    internal fun showRateItIfNeeded() {
        if (dataProvider.statusRepository.isUnavailable && dataProvider.isRatingAllowed &&
            !banningRepository.isBanned()
        ) {
            val delegate = activityDelegate.get()
            rateIt.showReview(delegate.get()) { Log.d(RateItHelper.TAG, rateIt.asLog(it)) }
        }
    }

    /**
     * Reads the helper's current desired destination in interactorScope and updates the marker
     * only when one is set.
     */
    internal fun updateDesiredDestinationMapMarkerAndZoom() {
        interactorScope.launch { mapViewHelper.desiredDestinationLocation?.let { updateDesiredDestinationMapMarkerAndZoom(it) } }
    }

    /**
     * Passes the destination straight to the map helper. Null is accepted here.
     */
    internal fun updateDesiredDestinationMapMarkerAndZoom(destination: LatLng?) {
        mapViewHelper.updateDesiredDestinationLocation(destination)
    }
}

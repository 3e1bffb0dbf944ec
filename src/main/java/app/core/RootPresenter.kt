/*
 * Drives the root screen. On attach and activation it checks device capabilities, permissions and
 * connectivity, fetches the remote config, and then applies that config to locale, night mode, map
 * setup, feature flags, force update, restricted apps and the Turing check. Every UI change goes
 * through the injected StateProducer, either by copying RootUiState or by shared reducers such as
 * DashboardStateMapper, and dialog clicks come back as DialogEvent values that onAttach
 * dispatches. Config failures land in a coroutine exception handler that picks a retry button, an
 * internet-difficulty dialog, an escalating server-down dialog driven by the retry click count, or
 * the banning screen. Rx streams are bound to the lifecycle, except the connectivity subscription,
 * which is kept in a field and disposed by hand.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import app.galdeto.dehkhoda.publics.config.ResourceStrategy
import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin
import cab.snapp.driver.App
import cab.snapp.driver.R
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions
import cab.snapp.driver.banning.api.BanningActions
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.dataAccessLayer.models.UiModeEnum
import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.driver.models.dataAccessLayer.entities.MapType
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.network.models.NetworkState
import cab.snapp.driver.settings.publics.NightModeEnum
import cab.snapp.driver.units.dashboard.api.DashboardActions
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts
import cab.snapp.qe.endpoints.DehkhodaResourceStrategy
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import dagger.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * When no restrictedApps holder is passed, DefaultRestrictedAppsHolder is used, and that holder is
 * what checkRestrictedApps consults.
 */
class RootPresenter(
    val accountManager: AccountManager2,
    private val restrictedApps: RestrictedAppsHolder = DefaultRestrictedAppsHolder()
) : UnitPresenterBase<RootPresenter, MainRouter, RootPresenter.RootView, RootDataProvider, RootTexts, AppDehkhodaKeys>() {
    /**
     * Preference key under which the TimePassedTracker built in onAttach keeps the time of the
     * last Turing check.
     */
    private val turingKey = "TURING"
@Inject lateinit var context: Context

    @Inject lateinit var supportedLocalesRepository: LocaleSelectionHandler

    @Inject lateinit var mapRepository: Lazy<MapEntityStore>

    @Inject lateinit var updateRepository: UpdatePresenter

    @Inject lateinit var restrictedAppsRepository: RestrictedAppsRepository

    @Inject lateinit var state: StateProducer<RootUiState, DialogEvent>

    @Inject lateinit var locationConnectivityActions: PublishRelay<LocationConnectivityActions>

    @Inject lateinit var dashboardActions: PublishRelay<DashboardActions>

    @Inject lateinit var fakeAppActions: Observable<FakeAppStatus>

    @Inject lateinit var networkStateObservable: Observable<NetworkState>

    @Inject lateinit var banningActions: MutableSharedFlow<BanningActions>

    @Inject lateinit var loggedOutActions: MutableSharedFlow<LoggedOutActions>

    @Inject lateinit var flagComeFromLoginActions: MutableSharedFlow<FlagComeFromLogin>

    @Inject lateinit var featureConfigRepository: FeatureToggles

    @Inject lateinit var localeManager: LocaleManager

    @Inject lateinit var localeHolder: LocaleSelector

    @Inject lateinit var packageManager: PackageManager

    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject lateinit var networkLocaleProvider: NetworkLocaleProvider

    @Inject lateinit var connectivityManager: ConnectivityManager

    @Inject override lateinit var dehkhoda: DehkhodaProvider

    @Inject lateinit var dehkhodaContainer: DehkhodaContainer

    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<RootTexts, AppDehkhodaKeys>>

    @Inject lateinit var configManagerApi: ConfigManagerApi

    @Inject lateinit var dynamicEndpointsManager: EndpointPrefs

    @Inject lateinit var openAppApi: OpenAppApi

    /**
     * This subscription is held in a field instead of being bound to the lifecycle.
     * observeConnectivity reuses it while it is live, disposeConnectivityObserver cuts it once the
     * dashboard is attached, and onDetach disposes it.
     */
    private var connectivitySubscription: Disposable? = null

    /**
     * Set from the config in onConfigResponseFetched and read when the force-update dialog's
     * positive button is clicked. It stays null until a config carrying update data arrives.
     */
    private var updateInfo: UpdateEntity? = null

    /**
     * Locale seen at the last attach. It is null before the first attach, so the first comparison
     * in onAttach differs whenever the holder returns a locale.
     */
    private var savedLocale: BalyLocale? = null

    /**
     * Assigned in onAttach. onConfigResponseFetched reads it, so that method must not run before
     * the assignment.
     */
    internal lateinit var turingTimeDiff: TimePassedTracker

    /**
     * Loaded from preferences in onActive and cleared when the notification permission request
     * comes back refused.
     */
    private var shouldAskNotificationPermission = true

    /**
     * Keeps showErrorDialog from replacing a countdown that is already on screen.
     * handleFinishedTimer clears it.
     */
    private var isShowingTuringError = false

    /**
     * Each handler below builds a fresh ConnectivityObserver2 around this presenter and invokes it
     * with the received value. The handlers differ only in the integer passed, and the two error
     * handlers pass the same one.
     */
    private fun onLocationConnectivityAction(action: LocationConnectivityActions) {
        ConnectivityObserver2(this, 0)(action)
    }

    private fun onConnectivityChanged(state: NetworkState) {
        ConnectivityObserver2(this, 5)(state)
    }

    private fun onNetworkState(state: NetworkState) {
        ConnectivityObserver2(this, 1)(state)
    }

    private fun onNetworkError(e: Throwable) {
        ConnectivityObserver2(this, 2)(e)
    }

    private fun onDashboardAction(action: DashboardActions) {
        ConnectivityObserver2(this, 3)(action)
    }

    private fun onFakeAppAction(action: FakeAppStatus) {
        ConnectivityObserver2(this, 4)(action)
    }

    private fun onFakeAppError(e: Throwable) {
        ConnectivityObserver2(this, 2)(e)
    }

    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "Root_TAG"

    /**
     * Chooses the server-down response from the retry click count, which handleRetryClick raises
     * before each refetch and a successful fetch resets. Example: a 5xx with count 0 shows the
     * retry button. After one click, count 1 gives a plain dialog; count 3 gives a 30-second
     * countdown, count 4 a 60-second one, and 5 or more 120 seconds.
     */
    private fun snappServerIsDown() {
        val retryBtnClickCount = dataProvider.retryBtnClickCount
        // A missing count gets the same retry-button state as a count of zero.
        if (retryBtnClickCount == null) {
            state.update { it.copy(loadingVisibility = false, retryButtonVisibility = true, retryButtonIsEnabled = true) }
            return
        }
        when (retryBtnClickCount) {
            0 -> {
                state.update { it.copy(loadingVisibility = false, retryButtonVisibility = true, retryButtonIsEnabled = true) }
            }

            1, 2 -> showErrorDialog(retryBtnClickCount, 0, false)
            3 -> showErrorDialog(retryBtnClickCount, 30, true)
            4 -> showErrorDialog(retryBtnClickCount, 60, true)
            else -> showErrorDialog(retryBtnClickCount, 120, true)
        }
    }

    /**
     * Shows loading, then gathers the Wi-Fi MAC and the carrier name, each empty when the service
     * or value is missing, and fetches the config in presenterScope. Success resets the retry
     * count and moves on to onConfigResponseFetched. A failure skips those steps and goes to the
     * handler below.
     */
    @SuppressLint("WifiManagerLeak")
    private fun fetchConfig() {
        state.update { it.copy(loadingVisibility = true) }

        val wifi = serviceProvider?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val telephonyManager = serviceProvider?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        val mac = wifi?.let { getDeviceMACAddress(it) }.orEmpty()
        val carrierName = telephonyManager?.let { getCarrierName(it) }.orEmpty()

        val handler =
            CoroutineExceptionHandler { _, throwable ->
                if (throwable is DataLayerError) {
                    // Only DataLayerError gets a response here. Any difficulty dialog is hidden
                    // first, so each error case starts without it.
                    dismissInternetAccessDifficultyDialogOnError()
                    when (throwable.errorStatus) {
                        -5 -> {
                            // For status -5 the response depends on whether a network is up: with
                            // one, the difficulty dialog opens with the VPN state; without one,
                            // the retry button returns.
                            if (connectivityManager.isConnected()) {
                                showInternetAccessDifficultyDialogOnError(isVpnConnected())
                            } else {
                                onGetError()
                            }
                        }

                        in 500..599 -> {
                            // Any status from 500 to 599 goes through the retry-count escalation.
                            snappServerIsDown()
                        }

                        // The user is blocked
                        1035 -> {
                            sendEvent(ClientEvent.Event("is blocked"))
                            router.attachBanning()
                        }

                        else -> {
                            onGetError()
                        }
                    }
                }
            }

        presenterScope.launch(handler) {
            // Suspends until the fetch completes. If it throws, the reset and the follow-up below
            // never run.
            dataProvider.fetchConfig(mac, carrierName)
            dataProvider.resetRetryBtnClickCount()
            dismissInternetAccessDifficultyDialogOnError()
            logError("FetchConfig onConfigResponseFetched")
            onConfigResponseFetched()
        }
    }

    /**
     * Applies the shared reducer every time, but drops the connectivity subscription only when the
     * dashboard is attached and the subscription is still live.
     */
    internal fun disposeConnectivityObserver() {
        state.update(DashboardStateMapper(19))
        if (router.isDashboardAttached()) {
            connectivitySubscription?.let { subscription ->
                if (!subscription.isDisposed()) {
                    subscription.dispose()
                }
            }
        }
    }

    /**
     * Reads the texts of the current state, which onDehkhodaTextNotify keeps up to date. The error
     * dialogs build their strings from it.
     */
    val rootTexts: RootTexts get() = this.state.value.texts

    /**
     * Runs the Turing check on the Default dispatcher instead of the caller's thread.
     */
    private suspend fun checkForTuringStatus() = withContext(Dispatchers.Default) {
        TuringStatusCheck(this@RootPresenter).checkForTuringStatus()
    }

    /**
     * Passes the package manager and the config's restricted list and layout to the holder. On a
     * hit it also opens the restricted-apps dialog with the config's message; the boolean is
     * returned either way.
     */
    internal suspend fun checkRestrictedApps(): Boolean {
        val hasRestrictedApps = restrictedApps.checkRestrictedApps(
            packageManager,
            dataProvider.restrictedApps,
            dataProvider.restrictedAppsLayout
        )
        if (hasRestrictedApps) {
            state.update { it.copy(restrictedAppsDialogVisibility = true, restrictedAppsDialogMessage = dataProvider.restrictedAppsMessage) }
        }
        return hasRestrictedApps
    }

    private fun dismissInternetAccessDifficultyDialogOnError() {
        // Called before every error branch and after a successful fetch, so a stale difficulty
        // dialog never stays over a new result.
        state.update { it.copy(internetAccessDifficultyDialogVisibility = false) }
    }

    private fun dismissUserBlockSupportDialog() {
        state.update(DashboardStateMapper(15))
    }

    /**
     * Shared failure state: hides loading and offers an enabled retry button, the same state a
     * server-down gets with no prior retries.
     */
    private fun onGetError() {
        state.update { it.copy(loadingVisibility = false, retryButtonVisibility = true, retryButtonIsEnabled = true) }
    }

    private fun showInternetAccessDifficultyDialogOnError(isVpnConnected: Boolean) {
        state.update(DifficultyDialogUpdater(isVpnConnected, 18))
    }

    internal fun showLocationPermissionDialog() {
        state.update(DashboardStateMapper(23))
        // Also records an analytics event each time the prompt is shown.
        sendEvent(ClientEvent.Event("LocationPromptDisplayed"))
    }

    internal fun showBackgroundLocationPermissionDialog() {
        state.update(DashboardStateMapper(11))
    }

    internal fun triggerAnalyticsEvent(name: String) {
        sendEvent(ClientEvent.Event(name))
    }

    /**
     * True when any location permission is granted: coarse, fine, or background on API 29 and
     * above. Below API 29 only the first two count.
     */
    internal fun hasLocationPermissions(): Boolean =
        hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else {
                false
            }

    // Reports whether any of the active networks goes through a VPN
    private fun isVpnConnected(): Boolean {
        val manager = serviceProvider?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var isVpn = false
        if (manager != null) {
            for (network in manager.allNetworks) {
                // Networks whose capabilities can't be read are skipped. One VPN network is enough
                // to return true, and a missing manager gives false.
                val capabilities = manager.getNetworkCapabilities(network) ?: continue
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    isVpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
            }
        }
        return isVpn
    }

    /**
     * Does nothing until the app context is initialized. The Google map type uses Google Maps when
     * Play services are available and Huawei maps otherwise. Any other type builds a
     * MapInitializer with a style URL.
     */
    internal fun setupMap() {
        if (App.isAppContextInitialized()) {
            val mapModule =
                if (dataProvider.mapType == MapType.GOOGLE_MAP) {
                    if (PlayServicesChecker.isGooglePlayServiceAvailable(App.appContext)) {
                        GoogleMapModule(GoogleMapConfig(R.raw.style_map))
                    } else {
                        HuaweiMapModule(HuaweiMapConfig(dataProvider.huaweiToken(), R.raw.style_map), App.appContext)
                    }
                } else {
                    // An empty config URL counts as missing and falls back to the default dark or
                    // light style for the current UI mode. When resources are unavailable, the
                    // style becomes an empty string.
                    val styleUrl = dataProvider.mapBoxUrl()?.takeIf { it.isNotEmpty() }
                        ?: when (dataProvider.currentUiMode) {
                            UiModeEnum.NIGHT ->
                                resourceProvider?.resources?.getString(CommonR.string.mapbox_default_dark_style_url) ?: ""

                            else ->
                                resourceProvider?.resources?.getString(CommonR.string.mapbox_default_style_url) ?: ""
                        }
                    MapInitializer(MapConfig(App.application, dataProvider.mapBoxToken, styleUrl))
                }
            // Called from a coroutine in onConfigResponseFetched, so the holder is filled only
            // after a config is present.
            dataProvider.mapReferenceHolder.reference = mapModule
        }
    }

    /**
     * Builds the server-down UI. With isCountdown false it shows the error dialog with try-again
     * text. With true it shows the countdown widget, but while one is already showing the update
     * carries empty texts and both flags false.
     */
    private fun showErrorDialog(
        retryBtnClickCount: Int,
        timerLength: Int,
        isCountdown: Boolean
    ) {
        var vpnErrorDialogDescription = ""
        var vpnErrorDialogTitle = ""
        var showServerIsDownWidget = false
        var showVpnErrorDialog = false

        if (isCountdown) {
            if (!isShowingTuringError) {
                isShowingTuringError = true
                when {
                    // Counts of 5 or more arrive with 120 seconds and use the come-back-soon
                    // texts, which carry no number.
                    retryBtnClickCount >= 5 -> {
                        vpnErrorDialogTitle = rootTexts.splashScreenErrorTitleComeBackSoon
                        vpnErrorDialogDescription = rootTexts.splashScreenErrorDescTnxForPatience
                    }

                    retryBtnClickCount == 3 -> {
                        vpnErrorDialogTitle = ""
                        // Count 3 arrives with 30 seconds. Since 30 is under 60 it stays as is,
                        // giving please + 30 + seconds unit + wait, with no title.
                        val secondTimeLength = if (timerLength < 60) timerLength else timerLength / 60
                        vpnErrorDialogDescription =
                            rootTexts.splashScreenErrorDescPlease + secondTimeLength + rootTexts.secondTimeUnit + rootTexts.splashScreenErrorDescWait
                    }

                    else -> {
                        // Count 4 arrives with 60, which becomes 60 / 60 = 1 and is paired with
                        // the minute unit.
                        val minutesTimerLength = if (timerLength < 60) timerLength else timerLength / 60
                        vpnErrorDialogTitle = rootTexts.splashScreenErrorTitleCheckingProblem
                        vpnErrorDialogDescription =
                            rootTexts.splashScreenErrorDescPlease + minutesTimerLength + rootTexts.minuteTimeUnit + rootTexts.splashScreenErrorDescWait
                    }
                }
                showServerIsDownWidget = true
                showVpnErrorDialog = false
            }
        } else {
            vpnErrorDialogTitle = rootTexts.splashScreenErrorTitleInformProblem
            vpnErrorDialogDescription = rootTexts.splashScreenErrorDescTryAgain

            showServerIsDownWidget = false
            showVpnErrorDialog = true
        }

        // The count and the timer length are passed along with the texts and flags in one reducer
        // update.
        state.update(
            ErrorDialogUpdater(
                showVpnErrorDialog = showVpnErrorDialog,
                showServerIsDownWidget = showServerIsDownWidget,
                vpnErrorDialogTitle = vpnErrorDialogTitle,
                vpnErrorDialogDescription = vpnErrorDialogDescription,
                retryBtnClickCount = retryBtnClickCount,
                timerLength = timerLength
            )
        )
    }

    /**
     * Sends the message to crash reporting as an error-level log under the errorLog key. Any
     * throwable from the reporter is caught and dropped, so the caller carries on.
     */
    internal fun logError(message: String) {
        try {
            providerCrashlytics.logExceptionMessage(
                CrashlyticsLevel.ERROR,
                CrashlyticsLog(mapOf("errorLog" to message))
            )
        } catch (thr: Throwable) {
        }
    }

    @SuppressLint("CheckResult")
    private fun onConfigResponseFetched() {
        state.update { it.copy(loadingVisibility = false) }
        // The dictionary follows the version and name the config gives.
        interactorScope.launch { initDehkhodaCoroutine() }
        val isDarkModeEnabledInConfig = dataProvider.isDarkModeEnabledInConfig()

        // Dark mode from the config overrides only an AUTO preference, and only as the default
        // mode. The saved preference itself is not rewritten.
        val isAutoMode = dataProvider.savedNightMode == NightModeEnum.AUTO
        if (isDarkModeEnabledInConfig && isAutoMode) {
            dataProvider.setDefaultNightMode(NightModeEnum.NIGHT)
        }

        if (dataProvider.isClarityEnabled()) {
            // A missing project id is passed as an empty string.
            val clarityId = resourceProvider?.loadString(R.string.clarity_project_id)
            ClarityFeature.initialize(clarityId.orEmpty(), context)
        }

        // Fall back to the default locale when Kurdish is no longer supported but still selected
        val savedLocale = savedLocale
        // The fallback needs a non-null supported list without ku-IQ and a Kurdish-like saved
        // locale. The locale switch also needs both resources and an activity starter, while the
        // config reset happens either way.
        val supportedLocales = dataProvider.supportedLocales()
        if (supportedLocales?.contains("ku-IQ")?.not() == true) {
            if (savedLocale?.isLanguageOrSimilar("ku").thisOrValue(false)) {
                val resources = resourceProvider?.resources
                val activityStarter = router.getActivityStarter()
                if (resources != null && activityStarter != null) {
                    localeManager.changeAppLocale(
                        0,
                        resources,
                        LocaleChangeCallback(activityStarter)
                    )
                }

                dataProvider.resetConfig()
            }
        }

        // Flags go to the shared feature config. The two relays take them synchronously; the MQTT
        // flag uses a suspending emit in its own coroutine.
        featureConfigRepository.banFakeLocationEnable.accept(dataProvider.isBanFakeLocationEnabled())
        featureConfigRepository.isSendParallelLocationEnabled.accept(dataProvider.isLocationHttpFallbackEnabled())
        interactorScope.launch {
            featureConfigRepository.shouldCallRefreshTokenMqttUnauthorized.emit(dataProvider.shouldCallRefreshTokenWhenMqttUnauthorized())
        }
        interactorScope.launch { setupMap() }

        // Check for update: force it once version 197 is no longer supported and an update link exists
        dataProvider.getUpdate()?.let { updateEntity ->
            updateInfo = updateEntity
            // Example: lastSupportedVersion 198 with any non-empty link forces the update. A value
            // of 197 or lower, or all four links empty, continues to the checks below.
            if (197 < updateEntity.lastSupportedVersion && (updateEntity.updateURL.isNotEmpty() || updateEntity.firstStoreUpdateURL.isNotEmpty() || updateEntity.secondStoreUpdateURL.isNotEmpty() || updateEntity.thirdStoreUpdateURL.isNotEmpty())) {
                state.update(DashboardStateMapper(10))
                return
            }
        }

        // Runs in presenterScope, independently of the Turing check below.
        presenterScope.launch { handleRestrictedApps() }

        val restrictedAppsEntity =
            dataProvider.restrictedAppsRepository.restrictedAppsEntity.value
        if (restrictedAppsEntity != null) {
            // The check runs when turingInterval minutes have passed on the tracker, or when the
            // config asks for a revision. Nothing runs while the entity is null.
            if (turingTimeDiff.hasTimePassed(
                    restrictedAppsEntity.turingInterval.toLong(),
                    TimeUnit.MINUTES
                ) || restrictedAppsEntity.shouldReviseTuring
            ) {
                // The empty handler drops any failure from the check, so it never reaches the
                // presenter.
                interactorScope.launch(
                    CoroutineExceptionHandler { _, _ ->
                    }
                ) {
                    checkForTuringStatus()
                }
            }
        }
    }

    /**
     * Returns early while a live subscription exists; a missing or disposed one is replaced.
     * Connectivity is read on the io scheduler and handled on the main thread.
     */
    internal fun observeConnectivity() {
        val sub = this.connectivitySubscription
        if (sub != null && !sub.isDisposed) {
            return
        }
        val subscribe =
            connectivityManager.connectivityObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindError())
                .subscribe {
                    onConnectivityChanged(it)
                }
        this.connectivitySubscription = subscribe
    }

    /**
     * Runs the startup gates in order and stops at the first that applies: vendor mobile services,
     * the panel alert, notification permission on API 33+, then connectivity. Only with a network
     * and no attached child does it reach the config step.
     */
    public override fun onActive() {
        super.onActive()
        shouldAskNotificationPermission =
            sharedPreferencesManager.get("SHOULD_ASK_FOR_NOTIFICATION_PERMISSION", true) ?: true
        if (!isVendorMobileServicesAvailable(App.application)) {
            state.update(DashboardStateMapper(24))
        } else {
            // On this path every notification the app has posted is cancelled before the device
            // checks below.
            state.update(DashboardStateMapper(27))

            (serviceProvider?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()

            state.update(DashboardStateMapper(20))

            val systemAlertWindowHasPermission = hasPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)

            // check the device to see if it's one of those weak devices
            val activityManager = serviceProvider?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A device passes when it reports low RAM or already grants overlay permission. Any
            // other device gets the panel alert state, and the remaining checks wait for the next
            // activation.
            val battleTestedDevice = activityManager?.isLowRamDevice == true || systemAlertWindowHasPermission

            val lowEndDeviceNeedsToSeePanelIssueAlert = !battleTestedDevice

            val shouldAskForNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

            if (lowEndDeviceNeedsToSeePanelIssueAlert) {
                state.update(DashboardStateMapper(12))
            } else if (shouldAskForNotificationPermission && shouldAskNotificationPermission && !hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                // Reached only when no panel alert is needed. It asks on API 33 and above while
                // the preference still allows it and the permission is missing.
                state.update(DashboardStateMapper(14))
            } else {
                if (connectivityManager.isConnected()) {
                    state.update(DashboardStateMapper(22))

                    state.update(DashboardStateMapper(21))
                    state.update(DashboardStateMapper(13))

                    // A network is present at this point, so the hand-held connectivity observer
                    // can be dropped once the dashboard is attached.
                    disposeConnectivityObserver()
                    if (!router.hasChild()) {
                        // An already fetched config is applied directly. Otherwise production
                        // builds fetch it, and other builds show the QE dialog preset with the
                        // saved night mode mapped to UiMode.
                        if (dataProvider.isConfigFetched()) {
                            logError("onActive onConfigResponseFetched")
                            onConfigResponseFetched()
                        } else {
                            if (EndpointConfigManager.isProduction()) {
                                logError("FetchConfig 6")
                                fetchConfig()
                            } else {
                                val savedNightMode = dataProvider.savedNightMode
                                val uiMode = when (savedNightMode) {
                                    NightModeEnum.DAY -> UiMode.Day
                                    NightModeEnum.NIGHT -> UiMode.Night
                                    else -> UiMode.Auto
                                }

                                state.update(QeDialogUpdater(24, this, uiMode))
                            }
                        }
                    }
                } else {
                    // Without a network, the connectivity observer is started, or kept if already
                    // live, before the state update.
                    this.observeConnectivity()
                    state.update(DashboardStateMapper(9))
                }
            }
        }
    }

    /**
     * Sets up what belongs to this attachment: locale change detection, the web view locale,
     * dialog event dispatch, the Turing tracker, login, banning and Rx streams, and an immediate
     * config pass when a config was fetched before.
     */
    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAttach(screenState: Bundle?) {
        super.onAttach(screenState)

        // Both calls read the holder. On the first attach the field is null, so a non-null saved
        // locale resets the config.
        val localeChanged = savedLocale != localeHolder.getSavedLocale()
        savedLocale = localeHolder.getSavedLocale()
        if (localeChanged) {
            dataProvider.resetConfig()
        }

        interactorScope.launch {
            // collectLatest keeps only the newest locale. Null or blank values are ignored, so the
            // previous one stays in state.
            networkLocaleProvider.getLocaleFlow().collectLatest { locale ->
                if (!locale.isNullOrBlank()) {
                    state.update { it.copy(webViewLocale = locale) }
                }
            }
        }

        // Every DialogEvent maps to exactly one handler; QeDialogSubmitClick is the only one
        // carrying data.
        state.collectEvents { event ->
            when (event) {
                is DialogEvent.PositiveFakeAppDialogClick -> handlePositiveFakeAppDialogClick()
                is DialogEvent.NegativeFakeAppDialogClick -> handleNegativeFakeAppDialogClick()
                is DialogEvent.PositiveForceUpdateDialogClick -> handlePositiveForceUpdateDialogClick()
                is DialogEvent.PositiveRestrictedAppsDialogClick -> handlePositiveRestrictedAppsDialogClick()
                is DialogEvent.PositiveInternetAccessDifficultyDialogClick -> handlePositiveInternetAccessDifficultyDialogClick()
                is DialogEvent.PositiveBlockedDialogClick -> handlePositiveBlockedDialogClick()
                is DialogEvent.PositiveGooglePlayServicesDialogClick -> handlePositiveGooglePlayServicesDialogClick()
                is DialogEvent.PositiveLocationPermissionDialogClick -> handlePositiveLocationPermissionDialogClick()
                is DialogEvent.PositiveBackgroundLocationPermissionDialogClick -> handlePositiveBackgroundLocationPermissionDialogClick()
                is DialogEvent.PositiveNotificationPermissionDialogClick -> handlePositiveNotificationPermissionDialogClick()
                is DialogEvent.PositiveOverlayPermissionDialogClick -> handlePositiveOverlayPermissionDialogClick()
                is DialogEvent.PositiveInternetAccessDialogClick -> handlePositiveInternetAccessDialogClick()
                is DialogEvent.NegativeInternetAccessDialogClick -> handleNegativeInternetAccessDialogClick()
                is DialogEvent.QeDialogSubmitClick -> handleQeDialogSubmitClick(event.dynamicEndpointEntity)
                is DialogEvent.RetryClick -> handleRetryClick()
                is DialogEvent.DismissUserBlockSupportDialog -> dismissUserBlockSupportDialog()
                DialogEvent.FinishedTimer -> handleFinishedTimer()
            }
        }

        // Must be created before the onConfigResponseFetched call below, which reads it for the
        // Turing interval.
        turingTimeDiff = TimePassedTracker(sharedPreferencesManager, turingKey)

        // Observe on login flow events
        interactorScope.launch {
            // Only LOGIN_SUCCEED is handled. The logged-out unit is detached before the refetch.
            // FROM_LOGIN is emitted once fetchConfig returns, which happens as soon as the fetch
            // is launched, not when it finishes.
            loggedOutActions.collect { action ->
                if (action == LoggedOutActions.LOGIN_SUCCEED) {
                    sendEvent(ClientEvent.Event("login"))
                    router.detachLoggedOut()
                    logError("FetchConfig 1")
                    fetchConfig()
                    flagComeFromLoginActions.emit(FlagComeFromLogin.FROM_LOGIN)
                }
            }
        }

        // Observe on location connectivity actions
        locationConnectivityActions.compose(bindToLifecycle())
            .subscribe { action -> onLocationConnectivityAction(action) }

        // If config is fetched before, handle it right away
        if (dataProvider.isConfigFetched()) {
            logError("onAttach onConfigResponseFetched")
            onConfigResponseFetched()
        }
        state.update { it.copy(versionName = "3.0.0") }

        // Observe on connectivity changes
        observeConnectivity()

        // Observe on network client state
        networkStateObservable.compose<NetworkState>(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> onNetworkState(state) },
                { e -> onNetworkError(e) }
            )

        // Observe on actions requested by dashboard
        dashboardActions.compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ action -> onDashboardAction(action) })

        // Observe on fake application actions
        fakeAppActions.compose<FakeAppStatus>(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { action -> onFakeAppAction(action) },
                { e -> onFakeAppError(e) }
            )

        try {
            // getPackageInfo throws when Play services are not installed, and the catch reports
            // that as non-fatal. The second event swaps dashes for underscores, so 1-2 becomes
            // 1_2.
            val playServiceVersion = packageManager.getPackageInfo("com.google.android.gms", 0).versionName
            if (!playServiceVersion.isNullOrEmpty()) {
                sendEvent(ClientEvent.Event("Technical", mapOf("play_service_version" to playServiceVersion)))
                sendEvent(ClientEvent.Event("D_Technical", mapOf("d_play_service_version" to playServiceVersion.replace("-", "_"))))
            }
        } catch (error: Exception) {
            providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, error)
        }

        interactorScope.launch {
            // Each banning action is ignored unless the banning unit is attached. An API failure
            // restores the retry button and then detaches banning through onBackPressed.
            banningActions.collect { action ->
                when (action) {
                    BanningActions.COMPLETE_TIMER -> {
                        if (router.isBanningAttached()) {
                            logError("FetchConfig 2")
                            fetchConfig()
                        }
                    }

                    BanningActions.API_FAILURE_ERROR -> {
                        if (router.isBanningAttached()) {
                            onGetError()
                            onBackPressed()
                        }
                    }

                    BanningActions.NAVIGATION_BACK -> {
                        if (router.isBanningAttached()) {
                            openAppApi.finishApp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides and clears the fake-app dialog, then closes the activity.
     */
    private fun handleNegativeFakeAppDialogClick() {
        this.state.update { it.copy(fakeAppDialogVisibility = false, fakeAppDialogMessage = "") }
        this.router.finishActivity()
    }

    /**
     * Picks where to update. With any store link, the first installed store with a non-empty link
     * wins in the order Cafe Bazaar, Myket, Charkhuneh, then the direct updateURL; if none fits,
     * nothing opens. Without store links, the direct updateURL is used. A null updateInfo gets
     * only the state update.
     */
    private fun handlePositiveForceUpdateDialogClick() {
        this.state.update(DashboardStateMapper(26))
        val updateModel = updateInfo
        if (updateModel != null) {
            if (updateModel.firstStoreUpdateURL.isNotEmpty() || updateModel.secondStoreUpdateURL.isNotEmpty() || updateModel.thirdStoreUpdateURL.isNotEmpty()
            ) {
                val firstCafeBazaarStore = StorePackages.CAFE_BAZAAR_PACKAGE_NAME
                // A store counts as installed when getPackageInfo returns; NameNotFoundException
                // means it is absent.
                val isFirstStoreInstalled = try {
                    this.packageManager.getPackageInfo(firstCafeBazaarStore, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                val secondMyketStore = StorePackages.MYKET_PACKAGE_NAME
                val isSecondStoreInstalled = try {
                    this.packageManager.getPackageInfo(secondMyketStore, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                val thirdCharkhunehStore = StorePackages.CHARKHUNEH_PACKAGE_NAME
                val isThirdStoreInstalled = try {
                    this.packageManager.getPackageInfo(thirdCharkhunehStore, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                when {
                    isFirstStoreInstalled && updateModel.firstStoreUpdateURL.isNotEmpty() -> {
                        val buildStoreIntent = buildStoreIntent(
                            updateModel.firstStoreUpdateURL,
                            StorePackages.CAFE_BAZAAR_PACKAGE_NAME
                        )
                        this.router.routeToStoreByIntent(buildStoreIntent)
                    }

                    isSecondStoreInstalled && updateModel.secondStoreUpdateURL.isNotEmpty() -> {
                        val buildStoreIntent = buildStoreIntent(
                            updateModel.secondStoreUpdateURL,
                            StorePackages.MYKET_PACKAGE_NAME
                        )
                        this.router.routeToStoreByIntent(buildStoreIntent)
                    }

                    isThirdStoreInstalled && updateModel.thirdStoreUpdateURL.isNotEmpty() -> {
                        val buildStoreIntent = buildStoreIntent(
                            updateModel.thirdStoreUpdateURL,
                            StorePackages.CHARKHUNEH_PACKAGE_NAME
                        )
                        this.router.routeToStoreByIntent(buildStoreIntent)
                    }

                    updateModel.updateURL.isNotEmpty() -> {
                        this.router.routeToUpdateApp(updateModel.updateURL)
                    }
                }
            } else {
                this.router.routeToUpdateApp(updateModel.updateURL)
            }
        }
    }

    /**
     * Hides the dialog and retries without touching the retry count, so the server-down escalation
     * doesn't advance.
     */
    private fun handlePositiveInternetAccessDifficultyDialogClick() {
        this.state.update { it.copy(internetAccessDifficultyDialogVisibility = false) }
        this.logError("FetchConfig 5")
        this.fetchConfig()
    }

    /**
     * The count is raised before the fetch, so a failure of this very fetch is judged by the new
     * count.
     */
    private fun handleRetryClick() {
        this.state.update(DashboardStateMapper(25))
        this.dataProvider.increaseRetryBtnClickCount()
        this.logError("FetchConfig 3")
        this.fetchConfig()
    }

    /**
     * Applies the QE choices before fetching: night mode as both default and saved preference,
     * then the text resource strategy, then the endpoints. The endpoints are written to
     * dynamicEndpointsManager and applied to EndpointConfigManager before fetchConfig starts.
     */
    private fun handleQeDialogSubmitClick(dynamicEndpointEntity: DynamicEndpointEntity) {
        this.state.update(DashboardStateMapper(18))
        val uiMode =
            when (dynamicEndpointEntity.uiMode) {
                UiMode.Auto -> NightModeEnum.AUTO
                UiMode.Day -> NightModeEnum.DAY
                UiMode.Night -> NightModeEnum.NIGHT
            }
        this.dataProvider.setDefaultNightMode(uiMode)
        this.dataProvider.saveNightMode(uiMode)
        val dehkhodaMode =
            when (dynamicEndpointEntity.dehkhodaMode) {
                DehkhodaResourceStrategy.Default -> ResourceStrategy.Default
                DehkhodaResourceStrategy.LocalOnly -> ResourceStrategy.LocalOnly
                DehkhodaResourceStrategy.RemoteOnly -> ResourceStrategy.RemoteOnly
            }
        this.dataProvider.resourceStrategy = dehkhodaMode

        this.dynamicEndpointsManager.updateDefult(dynamicEndpointEntity)
        EndpointConfigManager.setNewBaseApiChanges(this.dynamicEndpointsManager)
        this.logError("FetchConfig 4")
        this.fetchConfig()
    }

    /**
     * Ends a countdown. A click count of 3 in state gets the try-again text and any other count
     * gets the sorry text. Clearing the flag lets showErrorDialog show the next countdown.
     */
    private fun handleFinishedTimer() {
        val title: String
        val description: String
        if (this.state.value.clickCount == 3) {
            title = rootTexts.splashScreenErrorTitleCheckingProblem
            description = rootTexts.splashScreenErrorDescTryAgain
        } else {
            title = rootTexts.splashScreenErrorTitleCheckingProblem
            description = rootTexts.splashScreenErrorDescSryForProblem
        }
        this.state.update(TimerStateUpdater(title, description, 1))
        isShowingTuringError = false
    }

    private fun handleNegativeInternetAccessDialogClick() {
        this.state.update(DashboardStateMapper(19))
        // The negative choice leads to Wi-Fi settings; the positive one below leads to mobile data
        // settings.
        this.router.routeToWiFiSettings()
    }

    private fun handlePositiveInternetAccessDialogClick() {
        this.state.update(DashboardStateMapper(19))
        this.router.routeToCellularDataSettings()
    }

    private fun handlePositiveNotificationPermissionDialogClick() {
        this.state.update(DashboardStateMapper(7))
        // Request code 10003 is the one onRequestPermissionsResult checks to stop future prompts.
        this.router.requestPermissions(
            arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
            10003
        )
    }

    private fun handlePositiveBackgroundLocationPermissionDialogClick() {
        // Below API 29 no request is made, but the state update still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.router.requestPermissions(
                arrayOf<String>(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                DashboardPresenter.BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE
            )
        }
        this.state.update(DashboardStateMapper(21))
    }

    private fun handlePositiveBlockedDialogClick() {
        this.state.update(DashboardStateMapper(16))
    }

    private fun handlePositiveGooglePlayServicesDialogClick() {
        this.state.update(DashboardStateMapper(20))
        // Opens Play services in a market app when one can handle it, and otherwise on the web
        // store page.
        val marketIntent =
            if (isAnyMarketAvailableForGooglePlayServices(this.packageManager)) {
                Uri.parse("market://details?id=com.google.android.gms")
            } else {
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
            }
        this.router.routeToStoreForGooglePlayServices(marketIntent)
    }

    private fun handlePositiveRestrictedAppsDialogClick() {
        this.state.update(DashboardStateMapper(28))
        this.router.finishActivity()
    }

    private fun handlePositiveLocationPermissionDialogClick() {
        this.state.update(DashboardStateMapper(22))
        // Asks for coarse and fine location together under request code 10002, then logs the
        // click.
        this.router.requestPermissions(
            arrayOf<String>(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                "android.permission.ACCESS_FINE_LOCATION"
            ),
            10002
        )
        this.sendEvent(ClientEvent.Event("LocationSettingsButtonClicked"))
    }

    private fun handlePositiveOverlayPermissionDialogClick() {
        this.state.update(DashboardStateMapper(13))
        val resources = this.resourceProvider
        // Passes the app's package name, which is null when no resource provider is set.
        this.router.askOverlayPermission(resources?.packageName)
    }

    private fun handlePositiveFakeAppDialogClick() {
        this.state.update { it.copy(fakeAppDialogVisibility = false, fakeAppDialogMessage = "") }
        // Hides the fake-app dialog, then opens the download link with a generic view intent.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://downloads.example/apps/android/driver/latest.apk")
        this.router.startActivity(intent)
    }

    /**
     * Back first closes banning if it is attached and reports the press as handled; otherwise the
     * base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (router.isBanningAttached()) {
            router.detachBanning()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Disposes the data provider and the connectivity subscription, then releases and saves each
     * repository in turn. The base detach runs last.
     */
    public override fun onDetach() {
        dataProvider.dispose()

        connectivitySubscription?.let { subscription ->
            if (!subscription.isDisposed()) {
                subscription.dispose()
            }
        }

        val mapEntityStore = mapRepository.get()
        mapEntityStore.release()
        mapEntityStore.save()
        updateRepository.release()
        updateRepository.save()
        this.restrictedAppsRepository.release()
        this.restrictedAppsRepository.save()
        supportedLocalesRepository.release()
        supportedLocalesRepository.save()
        super.onDetach()
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification request is tracked. A first result other than PERMISSION_GRANTED
        // stops future prompts and persists that across launches.
        if (requestCode == 10003 && grantResults?.isNotEmpty() == true && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            shouldAskNotificationPermission = false
            sharedPreferencesManager.put("SHOULD_ASK_FOR_NOTIFICATION_PERMISSION", false)
        }
    }

    fun showRecreationLoading() {
        this.state.update(DashboardStateMapper(17))
    }

    /**
     * New dictionary texts replace those in state, which is where rootTexts and the error dialogs
     * read them.
     */
    override fun onDehkhodaTextNotify(texts: RootTexts) {
        state.update { it.copy(texts = texts) }
    }

    /**
     * View contract for the root unit: it supplies the compose constructor and the navigator
     * container and receives attach and detach calls.
     */
    interface RootView : UnitView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    companion object
}

/** Runs a shared update of the (Any?) -> Any? form, such as [DashboardStateMapper], on the root state. */
internal fun StateProducer<RootUiState, DialogEvent>.update(reducer: (Any?) -> Any?) = update { reducer(it) as RootUiState }

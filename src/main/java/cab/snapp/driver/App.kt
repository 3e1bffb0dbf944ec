/*
 * Boots and serves the whole app process. attachBaseContext runs first and builds the locale
 * holder and manager, so every later resource lookup goes through the chosen locale. onCreate then
 * sets the shared appContext, runs the config-parser initializers and injects dependencies. Next
 * it creates the report providers (push, analytics and crash reporting), builds the network
 * component, sets up accounts and notification channels, and starts the in-app update check, chat
 * SDK and feature registry. The injected fields and the three provider modules are lateinit, so
 * the order of steps in onCreate matters. Companion helpers reach this instance through
 * appContext, and the getSystemService override hands out app-specific objects under custom keys.
 */
package cab.snapp.driver

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentCallbacks2
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.camera.core.CameraXConfig
import androidx.core.app.NotificationCompat
import androidx.startup.AppInitializer
import app.core.ActivityDelegate
import app.core.ActivityTracker
import app.core.ActivityWrapper
import app.core.Analytics
import app.core.AnalyticsDelegate
import app.core.AnalyticsLazyDelegate
import app.core.AppAccountManager
import app.core.AppAccountsListener
import app.core.AppComponent
import app.core.AppComponentHolder
import app.core.AppConfig
import app.core.AppConfigurator
import app.core.AppHost
import app.core.AppLocaleManager
import app.core.AppUtils
import app.core.AuthenticatorConfig
import app.core.BalyLocale
import app.core.BaseApplication
import app.core.Camera2CameraFactoryProvider
import app.core.CameraSurfaceManagerProvider
import app.core.ConfigurableInitializer
import app.core.ChuckerLogger
import app.core.ClientEvent
import app.core.ClientInfo
import app.core.ClientVisualMonitor
import app.core.ContextPreferences
import app.core.CrashHandler
import app.core.Crashlytics
import app.core.CrashlyticsDelegate
import app.core.CrashlyticsDelegateProvider
import app.core.DataProvider
import app.core.DeviceUtils
import app.core.FeatureRegistry
import app.core.FileReportGenerator
import app.core.FirebaseConfigUser
import app.core.FirebaseEvents
import app.core.FirebaseProviderModule
import app.core.FirebasePushService
import app.core.HashUtils
import app.core.HuaweiService
import app.core.InAppUpdateManager
import app.core.InAppUpdateStateListener
import app.core.InitializerConfig
import app.core.LibraryInitializer
import app.core.LocaleHolderImpl
import app.core.LocaleManager
import app.core.LocalePreferences
import app.core.LocaleSelector
import app.core.LocationSettingsResolver
import app.core.LocationUtil
import app.core.Logger3
import app.core.MemoryLeakApi
import app.core.MemoryLeakApiImpl
import app.core.NetworkChoiceEvent
import app.core.NetworkConfig
import app.core.NetworkLocaleManager
import app.core.NotificationFactory
import app.core.NotificationFactoryNotify
import app.core.OpenAppApi
import app.core.PlayServicesChecker
import app.core.ProviderAnalytics
import app.core.ProviderCrashlytics
import app.core.ProviderRegistry
import app.core.PushService
import app.core.PushTokenUpdateCallback
import app.core.ReportConfig
import app.core.ReportConfigDelegate
import app.core.ReportConfigUser
import app.core.ReportGeneratorRegistry
import app.core.ReportGeneratorWrapper
import app.core.ReportModule
import app.core.ReportModuleInitializer
import app.core.SentryConfigUser
import app.core.SentryConfigurations
import app.core.SentryEvents
import app.core.SentryProviderModule
import app.core.SharedPreferencesManager
import app.core.SoundManager
import app.core.Startable
import app.core.TokenRunner
import app.core.UseCaseConfigFactoryProvider
import app.core.WebEngageConfigUser
import app.core.WebEngageEvents
import app.core.WebEngageProviderModule
import app.core.WebEngagePushProvider
import app.core.f
import cab.snapp.driver.auth.repositories.network.NetworkAuthenticator
import cab.snapp.driver.financial.utils.FinancialConfigParserInitializer
import cab.snapp.driver.models.utils.SharedConfigParserInitializer
import cab.snapp.driver.ride.utils.RideConfigParsersInitializer
import cab.snapp.driver.settings.publics.NightModeEnum
import cab.snapp.driver.units.root.ui.AuthenticatorActivity
import cab.snapp.driver.utils.AppConfigParsersInitializer
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cab.snapp.uikit.driver.R as UiKitR
import com.chuckerteam.chucker.api.ChuckerCollector
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.play.core.appupdate.AppUpdateManager
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the app host that other modules call for services. It also lets the report module be
 * started lazily, receives refreshed push tokens and supplies the CameraX configuration.
 */
@Suppress("ObjectPropertyName")
class App : BaseApplication(),
    AppHost,
    ReportModuleInitializer,
    PushTokenUpdateCallback,
    CameraXConfig.Provider {

    /**
     * Static entry points for code that has no App reference. Each one reaches the running
     * instance through appContext.
     */
    companion object {
        /**
         * Assigned in onCreate from applicationContext. Reading it earlier throws
         * UninitializedPropertyAccessException, so early callers should check
         * isAppContextInitialized first. The JvmName makes Java callers see appContext() rather
         * than getAppContext().
         */
        @get:JvmName("appContext")
        lateinit var appContext: Context
            private set

        /**
         * Casts the stored application context back to App. Because appContext is lateinit,
         * calling this before onCreate throws instead of returning null.
         */
        private fun getInstance(): App? {
            return appContext as App?
        }

        fun isAppContextInitialized() = ::appContext.isInitialized

        fun getAppContext() = appContext

        /**
         * The same appContext, typed as Application for callers that need the platform type.
         */
        val application get() = appContext as Application

        /**
         * True while no main activity delegate has been assigned, or after it has been cleared to
         * null.
         */
        fun isActivityKilled(): Boolean =
            getInstance()?.mainActivityDelegate == null

        /**
         * Launches the app's custom-scheme deep link from the application context. A non-activity
         * context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws AndroidRuntimeException.
         */
        fun forceOpenApp() {
            val openAppIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("balydriver://open")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            getInstance()?.startActivity(openAppIntent)
        }

        /**
         * Builds one ReportConfigUser and sends it to whichever provider modules
         * initializeReportModule has already created. The isInitialized checks let this run before
         * that point without touching an unset lateinit field.
         */
        fun updateReportConfigUser(cellPhone: String, userId: String, fullName: String) {
            val app = getInstance() ?: return
            val user = ReportConfigUser(userId, cellPhone, fullName)
            if (app::firebaseProviderModule.isInitialized) {
                app.firebaseProviderModule.updateUserConfig(FirebaseConfigUser(user))
            }
            if (app::webEngageProviderModule.isInitialized) {
                // WebEngage receives a copy whose userId is replaced by its MD5 hash, while
                // Firebase and Sentry receive the raw id.
                app.webEngageProviderModule.updateUserConfig(
                    WebEngageConfigUser(user.copy(userId = HashUtils.md5(userId)))
                )
            }
            if (app::sentryProviderModule.isInitialized) {
                app.sentryProviderModule.updateUserConfig(SentryConfigUser(user))
            }
        }

        /**
         * Restarts the process. It schedules the launcher intent about 100 ms ahead and then kills
         * the process. If there is no package manager or launch intent, nothing happens and the
         * process keeps running. Any exception along the way is reported as a non-fatal ERROR
         * instead of being rethrown.
         */
        fun doRestart() {
            val context = getAppContext()
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    val mStartActivity: Intent? =
                        packageManager.getLaunchIntentForPackage(context.packageName)
                    if (mStartActivity != null) {
                        // CLEAR_TOP drops any activities above the launcher in the existing task
                        // when the alarm fires.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same
                        // request code. The flags are passed through
                        // AppUtils.getPendingIntentFlagForApiCodeS before use.
                        val mPendingIntent: PendingIntent = PendingIntent.getActivity(
                            context,
                            223344,
                            mStartActivity,
                            AppUtils.getPendingIntentFlagForApiCodeS(
                                PendingIntent.FLAG_CANCEL_CURRENT
                            )
                        )
                        val mgr: AlarmManager =
                            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // An RTC alarm fires at wall-clock time now plus 100 ms and does not wake
                        // a sleeping device, unlike RTC_WAKEUP.
                        mgr.set(
                            AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent
                        )
                        // Nothing after exitProcess runs, so the alarm has to be set before this
                        // call or the app would not come back.
                        exitProcess(0)
                    }
                }
            } catch (ex: Exception) {
                getInstance()?.providerCrashlytics?.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    ex
                )
            }
        }

        /**
         * Shows the system dialog that resolves a location-settings failure on the current main
         * activity. The id is the request code returned to that activity's result callback.
         * Nothing happens when the exception is null, when there is no activity, or when the
         * activity is finishing. A SendIntentException is swallowed.
         */
        fun requestEditLocationSetting(exception: Exception?, id: Int) {
            val activity = (application as App).activity
            if (exception != null && activity != null && !activity.isFinishing) {
                try {
                    LocationSettingsResolver.startResolutionForResult(activity, exception, id)
                } catch (ignore: IntentSender.SendIntentException) {
                }
            }
        }

        /**
         * The channel ids are used both to create the channels on API 26+ and to build
         * notifications that post to them.
         */
        const val CHAT_NOTIFICATION_CHANNEL_NAME = "Chat Notifications"
        const val CHAT_NOTIFICATION_CHANNEL_ID = "cab.snapp.driver.chat.ANDROID"

        const val HIGH_IMPORTANCE_NOTIFICATION_CHANNEL_NAME = "Ride Notifications"
        const val HIGH_IMPORTANCE_NOTIFICATION_CHANNEL_ID = "cab.snapp.driver.ride.ANDROID"

        /**
         * Custom service names that the getSystemService override answers instead of the platform.
         */
        const val RIDE_NOTIFICATION_BUILDER = "ride_notification_builder"
        const val DEFAULT_NOTIFICATION_BUILDER = "default_notification_builder"
        const val CHAT_NOTIFICATION_BUILDER = "chat_notification_builder"

        const val SOUND_MANAGER = "sound_manager"
        const val PACKAGE_MANAGER = "package_manager"
        const val ANR_TITLE = "ANR_WATCHDOG"
        /**
         * Milliseconds passed to ANRWatchDog. A main thread blocked for this long, 5 seconds, is
         * reported.
         */
        const val ANR_WATCHDOG_TIMEOUT_INTERVAL = 5_000 // ANR report timeout interval.
    }

    private lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Created in attachBaseContext, which runs before onCreate, so it is already set when
     * onConfigurationChanged or localeChanged use it.
     */
    internal lateinit var localeManager: AppLocaleManager
        private set

    private lateinit var localeHolder: LocaleHolderImpl
    /**
     * Stays null until localeChanged first runs. Until then getResources falls back to the base
     * context's resources.
     */
    private var localeResources: Resources? = null

    /**
     * One-shot flag read by mustDetachRoot. Assigning a non-null mainActivityDelegate resets it.
     */
    private var shouldDetachRoot = false

    /**
     * LocationUtil is built on the first locationUtil() call, not at startup.
     */
    private val locationUtilLazy = lazy {
        LocationUtil(this)
    }

    private lateinit var soundManager: SoundManager

    /**
     * Set to the chosen push service in initializeReportModule. It can be replaced through
     * setPushTokenUpdateCallback.
     */
    private var pushTokenCallback: PushTokenUpdateCallback? = null

    @Inject
    lateinit var activityLifeCycle: ActivityTracker

    @Inject
    lateinit var appUpdateHelper: InAppUpdateManager

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var chuckerCollector: ChuckerCollector

    @Inject
    lateinit var chuckerLogger: ChuckerLogger

    @Inject
    lateinit var crashHandler: CrashHandler

    @Inject
    lateinit var logger: Logger3

    /**
     * Assigning a live delegate clears any pending detach request, so mustDetachRoot does not act
     * on a flag set for an earlier activity.
     */
    var mainActivityDelegate: ActivityDelegate? = null
        set(value) {
            if (value != null) {
                shouldDetachRoot = false
            }
            field = value
        }

    override fun provideActivityDelegate(): ActivityDelegate? = mainActivityDelegate

    private val activity: Activity?
        get() = mainActivityDelegate?.get()

    /**
     * A pending detach request is consumed here: it returns true once and then clears the flag.
     * Otherwise the result is true only when listDestinations, inherited from BaseApplication, is
     * empty.
     */
    override fun mustDetachRoot(): Boolean =
        if (shouldDetachRoot) {
            shouldDetachRoot = false
            true
        } else {
            listDestinations.isEmpty()
        }

    /**
     * Cancelled on every onTrimMemory call, whatever the level.
     */
    internal var cancellableJob: Job? = null

    /** The in-app update's job: [cancellableJob] under the name the update listener uses. */
    var updateJob: Job?
        get() = cancellableJob
        set(value) {
            cancellableJob = value
        }

    /** Set once the in-app update has been requested, from the first resumed activity. */
    var isReportInitialized = false

    /** The resumed activity; null while none is. */
    val currentActivityFlow get() = activityLifeCycle.currentActivity

    /**
     * onCreate registers two features and then calls onAppStart on the registry.
     */
    override val features: FeatureRegistry = FeatureRegistry()

    /**
     * BehaviorRelay replays its latest event to new subscribers. onCreate seeds it with Default
     * before handing it to AppComponentHolder, so subscribers always receive a value.
     */
    private val localeChangeSubject = BehaviorRelay.create<NetworkChoiceEvent>()

    /**
     * These five are property delegates. Their values come from the delegate classes, not from
     * fields set in this class.
     */
    private val analytics: Analytics by AnalyticsDelegate()
    private val crashlytics: Crashlytics by CrashlyticsDelegateProvider()
    private val reportConfig: ReportConfig by ReportConfigDelegate()
    private val providerAnalytics: ProviderAnalytics by AnalyticsLazyDelegate()
    private val providerCrashlytics: ProviderCrashlytics by CrashlyticsDelegate()

    /**
     * All three are assigned only inside initializeReportModule's first-time branch, which is why
     * updateReportConfigUser checks isInitialized.
     */
    private lateinit var firebaseProviderModule: FirebaseProviderModule
    private lateinit var webEngageProviderModule: WebEngageProviderModule
    private lateinit var sentryProviderModule: SentryProviderModule

    /**
     * The same registry is given to both AppComponentHolder and AppAccountManager, so both work
     * with one set of providers.
     */
    private val providerRegistry = ProviderRegistry()

    /**
     * Created lazily. Its provider returns the fixed string HUAWEI_TOKEN, which is passed to
     * HuaweiService when Play Services is missing.
     */
    override val huaweiTokenProvider: DataProvider<String> by lazy {
        object : DataProvider<String> {
            override fun provide(): String = "HUAWEI_TOKEN"
        }
    }

    fun getPushTokenUpdateCallback() = pushTokenCallback

    fun setPushTokenUpdateCallback(callback: PushTokenUpdateCallback?) {
        pushTokenCallback = callback
    }

    /**
     * Handed to AppComponent.createAndGet as a function reference. It passes the throwable's full
     * stack trace text to the injected logger under the tag Crash.
     */
    private suspend fun onCrashCaught(throwable: Throwable) {
        logger.f("Crash", throwable.stackTraceToString())
    }

    /**
     * Called when the update-info request succeeds. The listener receives this App and uses
     * updateJob and isReportInitialized.
     */
    internal fun registerInAppUpdateStateListener() {
        appUpdateHelper.registerUpdateListener(InAppUpdateStateListener(this))
    }

    /**
     * Runs the setup only when ReportModule.getComponentOrThrow throws NullPointerException, so
     * repeated calls do nothing once the component exists. The push service is chosen first
     * because the Firebase module and the WebEngage push provider are both built from it. Each
     * provider module is registered with the shared config, analytics and crash delegates before
     * configure is called.
     */
    private fun initializeReportModule() {
        try {
            ReportModule.getComponentOrThrow()
        } catch (e: NullPointerException) {
            ReportModule.create()
            // Runs the push services' token work on the IO dispatcher.
            val tokenRunner = object : TokenRunner {
                override fun handleTokenRunner(runnable: Runnable) {
                    // Each call starts a new IO-dispatcher scope that no lifecycle cancels. The
                    // runnable therefore runs off the calling thread and can outlive whatever
                    // requested it.
                    CoroutineScope(Dispatchers.IO).launch {
                        runnable.run()
                    }
                }
            }
            // Firebase push is used when Google Play Services is available. Otherwise
            // HuaweiService is built with the fixed token provider and the IO token runner.
            val pushService: PushService =
                if (PlayServicesChecker.isGooglePlayServiceAvailable(applicationContext)) {
                    FirebasePushService(this)
                } else {
                    HuaweiService(this, huaweiTokenProvider.provide(), tokenRunner)
                }
            // The first token and every later refresh both reach onTokenRefreshed, which forwards
            // them to Freshchat.
            pushService.getToken({ token -> onTokenRefreshed(token) })
            pushService.registerForTokenUpdates(this)
            pushTokenCallback = pushService

            // Firebase receives FATAL, ERROR and INFO reports. Sentry further down also receives
            // NETWORK.
            val crashlyticsLevels = listOf(
                CrashlyticsLevel.FATAL,
                CrashlyticsLevel.ERROR,
                CrashlyticsLevel.INFO
            )
            firebaseProviderModule = FirebaseProviderModule(
                this,
                pushService,
                FirebaseEvents.supportedEvent,
                crashlyticsLevels
            )
            firebaseProviderModule.registerModule(reportConfig, analytics, crashlytics)
            firebaseProviderModule.firebaseConfigImp.configure()

            // pushService can only be one of the two types built above, so the cast in the else
            // branch matches what was created.
            val pushProvider: WebEngagePushProvider = if (pushService is FirebasePushService) {
                WebEngagePushProvider.Firebase(pushService)
            } else {
                WebEngagePushProvider.Huawei(pushService as HuaweiService)
            }
            // The WebEngage key and Sentry DSN come from string resources, not from code.
            webEngageProviderModule = WebEngageProviderModule(
                this,
                pushProvider,
                getString(R.string.webengage_key),
                R.drawable.ic_snapp_notif,
                WebEngageEvents.supportedEvent
            )
            webEngageProviderModule.registerModule(reportConfig, analytics)
            webEngageProviderModule.webEngageConfigImp.configure()

            val sentryLevels = listOf(
                CrashlyticsLevel.FATAL,
                CrashlyticsLevel.ERROR,
                CrashlyticsLevel.INFO,
                CrashlyticsLevel.NETWORK
            )
            sentryProviderModule = SentryProviderModule(
                this,
                SentryConfigurations.configurationSentryAndroidOptions(getString(R.string.sentry_dsn)),
                sentryLevels,
                SentryEvents.supportedEvent
            )
            sentryProviderModule.registerModule(reportConfig, analytics, crashlytics)
            sentryProviderModule.sentryConfigImp.configure()
        }
    }

    /**
     * Public entry for modules that need reporting before onCreate's own call, or without knowing
     * whether it has happened. The idempotence check in initializeReportModule makes the second
     * call a no-op.
     */
    override fun initializeReportModuleIfNotInitializedYet() {
        initializeReportModule()
    }

    /**
     * Sends total and free memory as a D_Technical event. Both values fall back to empty strings
     * when ActivityManager is unavailable.
     */
    private fun sendLowMemoryEvent() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val totalMemory = activityManager?.let { DeviceUtils.getTotalMemory(it) } ?: ""
        val freeMemory = activityManager?.let { DeviceUtils.getFreeMemory(it) } ?: ""
        providerAnalytics.sendEvent(
            ClientEvent.Event(
                "D_Technical",
                mapOf(
                    "TotalMemory_OnLowMemory" to totalMemory,
                    "FreeMemory_OnLowMemory" to freeMemory
                )
            )
        )
    }

    /**
     * The steps run in a fixed order. appContext is set before anything that might call companion
     * helpers. Injection happens before the injected fields are read, and the report module is
     * started before its delegates go to AppComponentHolder.
     */
    override fun onCreate() {
        super.onCreate()
        if (ClientVisualMonitor.isClientVisualMonitoringEnabled()) {
            // The watchdog starts before injection and reports only stalls of the main thread.
            ANRWatchDog(ANR_WATCHDOG_TIMEOUT_INTERVAL)
                .setANRListener { error ->
                    // logger is read only once injection has set it.
                    runCatching { logger }.getOrNull()?.f(ANR_TITLE, error.stackTraceToString())
                }
                .setReportMainThreadOnly()
                .start()
        }
        // From here on, companion helpers such as doRestart and forceOpenApp can reach this
        // instance.
        appContext = applicationContext
        localeChangeSubject.accept(NetworkChoiceEvent.Default)

        // The four config-parser initializers are run explicitly through AndroidX Startup's
        // AppInitializer, in this order, before any component is built.
        val initializer = AppInitializer.getInstance(this)
        initializer.initializeComponent(RideConfigParsersInitializer::class.java)
        initializer.initializeComponent(AppConfigParsersInitializer::class.java)
        initializer.initializeComponent(SharedConfigParserInitializer::class.java)
        initializer.initializeComponent(FinancialConfigParserInitializer::class.java)

        sharedPreferencesManager = SharedPreferencesManager(this)

        AppComponent.createAndGet(this, ::onCrashCaught).inject(this)
        initializeReportModule()

        val networkConfig = NetworkConfig(
            "app.example.driver",
            "3.0.0",
            197,
            "Prod",
            "sha256/d/FA2xGA3kmjRadvLQ/Dgo/D/rBy0rg2tFOSNpRnEg4=",
            "driver.example"
        )
        // The lambda reads the current configuration locale on each call, so it follows later
        // locale changes.
        val deviceLocaleProvider = NetworkLocaleManager(localeHolder) {
            appContext.resources.configuration.locale
        }
        AppComponentHolder.create(
            this,
            ClientInfo(),
            networkConfig,
            localeChangeSubject,
            NetworkAuthenticator(),
            providerRegistry,
            deviceLocaleProvider,
            chuckerCollector,
            providerAnalytics,
            providerCrashlytics,
            reportConfig
        )

        if (ClientVisualMonitor.isClientVisualMonitoringEnabled()) {
            val fileReportGenerator = FileReportGenerator(this.filesDir)
            ReportGeneratorRegistry.setFileReportGenerator(ReportGeneratorWrapper(fileReportGenerator))
            crashHandler.startWatching()
        }

        soundManager = SoundManager(appContext)

        // Restores the saved night mode, defaulting to AUTO. The let skips the call when the
        // stored value is null.
        val lastNightMode = sharedPreferencesManager.get("LAST_NIGHT_MODE_STATUS", NightModeEnum.AUTO)
        lastNightMode?.let { AppCompatDelegate.setDefaultNightMode(it.modeNight) }

        AppAccountManager.initDefault(
            AuthenticatorConfig.Builder()
                .with(this)
                .setAuthenticatorActivity(AuthenticatorActivity::class.java)
                .build(),
            providerRegistry
        )

        // For an authorized user with no cached token, a token fetch is started with an empty
        // callback. Its result is not used here.
        if (accountManager().isUserAuthorized() && accountManager().getAuthToken() == null) {
            accountManager().getAuthToken { }
        }

        val listener = AppAccountsListener(this)
        // On API 26+ the listener is registered through NotificationFactory, filtered to the app's
        // account type. Older versions use AccountManager with a null handler, so callbacks arrive
        // on the main thread, and false, so the listener is not called immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationFactory.addAccountsListener(
                AccountManager.get(this),
                listener,
                arrayOf(resources?.getString(R.string.snp_account_type))
            )
        } else {
            AccountManager.get(this).addOnAccountsUpdatedListener(listener, null, false)
        }

        // Notification channels exist only from API 26. Creating a channel that already exists
        // does not reset its user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            NotificationFactoryNotify.prepare()
            val rideChannel = NotificationFactory.rideChannel()
            manager?.createNotificationChannel(rideChannel)

            NotificationFactoryNotify.prepare()
            // The chat channel plays the passenger_message raw resource through an
            // android.resource URI built from the package name and resource id. The attributes
            // mark the sound as an instant-communication notification.
            val chatChannel = NotificationFactory.chatChannel().apply {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build()
                setSound(
                    Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE +
                            "://" +
                            packageName +
                            "/" +
                            cab.snapp.driver.common.R.raw.passenger_message
                    ),
                    audioAttributes
                )
            }
            manager?.createNotificationChannel(chatChannel)
        }

        LibraryInitializer.initialize(964, 7, 11)

        // ActivityTracker has to be registered for currentActivityFlow to report the resumed
        // activity.
        registerActivityLifecycleCallbacks(activityLifeCycle)

        chuckerLogger.log("In-App Update", "Checking in-app update")
        // The update listener is registered only if update info loads. A failure is just logged
        // with its message, or an empty string when the message is null.
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { registerInAppUpdateStateListener() }
            .addOnFailureListener { exception ->
                chuckerLogger.log("In-App Update", exception.message.orEmpty())
            }

        // Camera capture is off in chat, while gallery and file picking are on.
        val freshchatConfig = FreshchatConfig("FRESHCHAT_APP_ID", "FRESHCHAT_APP_KEY")
        freshchatConfig.setDomain("msdk.freshchat.com")
        freshchatConfig.setCameraCaptureEnabled(false)
        freshchatConfig.setGallerySelectionEnabled(true)
        freshchatConfig.setFileSelectionEnabled(true)
        val freshChat = Freshchat.getInstance(applicationContext)
        freshChat.init(freshchatConfig)

        features.registerFeature(AppConfigurator(), AppConfig())
        features.registerFeature(ConfigurableInitializer(), InitializerConfig())
        features.onAppStart(this)
    }

    /**
     * After a configuration change the base context's locale is reapplied, so a system locale
     * change does not override the app's chosen language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager.changeLocaleInContext(this)
    }

    /**
     * RUNNING_CRITICAL only sends the memory event. COMPLETE also recreates the main activity.
     * Other levels send nothing, but cancellableJob is cancelled at every level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                sendLowMemoryEvent()
            }

            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                sendLowMemoryEvent()
                mainActivityDelegate?.recreate()
            }

            else -> {}
        }
        cancellableJob?.cancel()
    }

    /**
     * Android calls onTerminate only in emulated processes, so release is not reached on real
     * devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        AppAccountManager.release()
    }

    override fun packageManager(): PackageManager {
        return packageManager
    }

    override fun connectivityManager(): ConnectivityManager {
        return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun activityWrapper(): ActivityWrapper = object : ActivityWrapper {
        override fun getActivity(): Activity? = this@App.activity
    }

    /**
     * Starts the SMS Retriever only when there is a current activity and Play Services is
     * available. Otherwise it does nothing.
     */
    override fun getSMSRetrieverWrapper(): Startable = object : Startable {
        override fun start() {
            activity?.let { activity ->
                if (PlayServicesChecker.isGooglePlayServiceAvailable(activity)) {
                    SmsRetriever.getClient(activity).startSmsRetriever()
                }
            }
        }
    }

    override fun accountManager(): AppAccountManager = AppAccountManager

    override val memoryLeakAPI: MemoryLeakApi
        get() = MemoryLeakApiImpl

    /**
     * Each read returns a new object. Its members delegate to the companion helpers and to
     * mainActivityDelegate.
     */
    override val openAppApi: OpenAppApi
        get() = object : OpenAppApi {
            @Suppress("UNCHECKED_CAST")
            override fun getLauncherActivityClass(): Class<Any> =
                MainActivity::class.java as Class<Any>

            override fun isActivityKilled(): Boolean = Companion.isActivityKilled()

            override fun finishApp() {
                mainActivityDelegate?.finish()
            }

            override fun forceOpenApp() {
                Companion.forceOpenApp()
            }
        }

    /**
     * Custom names return app objects. On API 26+ the notification builders come from
     * NotificationFactory, which ties them to channels. Older versions set priority, vibration and
     * sound directly on each builder, since channels do not exist there. Any other name goes to
     * the platform.
     */
    override fun getSystemService(name: String): Any? {
        return when (name) {
            SOUND_MANAGER -> soundManager
            PACKAGE_MANAGER -> packageManager
            RIDE_NOTIFICATION_BUILDER -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationFactory.rideBuilder(this)
                } else {
                    @Suppress("deprecation")
                    Notification
                        .Builder(this)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSound(null)
                }
            }

            DEFAULT_NOTIFICATION_BUILDER -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationFactory.defaultBuilder(this)
                } else {
                    @Suppress("deprecation")
                    Notification.Builder(this)
                }
            }

            CHAT_NOTIFICATION_BUILDER -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationFactory.chatBuilder(this)
                } else {
                    @Suppress("deprecation")
                    Notification.Builder(this)
                        .setSound(
                            Uri.parse(
                                ContentResolver.SCHEME_ANDROID_RESOURCE +
                                    "://" +
                                    packageName +
                                    "/" +
                                    cab.snapp.driver.common.R.raw.passenger_message
                            )
                        )
                }
            }

            "asset_manager_service" -> assets

            "call_notification_builder" -> {
                // Call notifications post to the high-importance ride channel on API 26+. Older
                // versions use maximum priority instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationCompat.Builder(this, HIGH_IMPORTANCE_NOTIFICATION_CHANNEL_ID)
                } else {
                    @Suppress("Deprecation")
                    NotificationCompat.Builder(this)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSound(null)
                }
            }

            "themed_app_layout_inflater" -> {
                // The inner LAYOUT_INFLATER_SERVICE lookup falls through to the else branch, so
                // this does not recurse. The clone inflates views with the driver theme.
                val themeWrapper = ContextThemeWrapper(this, UiKitR.style.Theme_Driver)
                (getSystemService(LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.cloneInContext(themeWrapper)
            }

            else -> super.getSystemService(name)
        }
    }

    /**
     * Overlay access is not a runtime permission grant, so it is checked with
     * Settings.canDrawOverlays. Every other permission goes to the base class.
     */
    override fun hasPermission(permission: String?): Boolean {
        return if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            Settings.canDrawOverlays(this)
        } else {
            super.hasPermission(permission)
        }
    }

    /**
     * Runs before onCreate. It builds the locale holder from saved preferences and two supported
     * right-to-left locales, Arabic and Kurdish for Iraq. The base context is then wrapped in the
     * chosen locale before it is attached, so every resource lookup uses that locale.
     */
    override fun attachBaseContext(base: Context) {
        val sharedPref = ContextPreferences(base)
        val preferences = LocalePreferences(sharedPref)
        localeHolder =
            LocaleHolderImpl(
                preferences,
                listOf(
                    BalyLocale(
                        language = "ar",
                        countryStr = "IQ",
                        isRtl = true,
                        titleRes = R.string.arabic_language
                    ),
                    BalyLocale(
                        language = "ckb",
                        similarLanguage = "ku",
                        countryStr = "IQ",
                        isRtl = true,
                        titleRes = R.string.kurdish_language
                    )
                )
            )
        // The callback calls localeChanged whenever the manager switches locale.
        localeManager = AppLocaleManager(null, localeHolder) { localeChanged() }
        super.attachBaseContext(localeManager.changeLocaleInContext(base))
    }

    override fun localeChanged() {
        super.localeChanged()
        // Caches resources from a context configured with the new locale. getResources returns
        // these from now on.
        localeResources = localeManager.updateConfigurationWithNewLocale(this).resources
    }

    /**
     * Prefers the cached locale resources and falls back to the base context's resources until
     * localeChanged has run.
     */
    override fun getResources(): Resources? = localeResources ?: super.getResources()

    override fun provideLocaleManager(): LocaleManager = localeManager

    override fun provideLocaleHolder(): LocaleSelector = localeHolder

    override fun sharedPrefManager(): SharedPreferencesManager = sharedPreferencesManager

    override fun context(): Context = this

    override fun logger(): Logger3 = logger

    override fun locationUtil(): LocationUtil = locationUtilLazy.value

    override fun huaweiAppId(): String = getString(R.string.huawei_app_id)

    /**
     * Every push token, whether first or refreshed, is registered with Freshchat so chat pushes
     * reach this device.
     */
    override fun onTokenRefreshed(newToken: String) {
        Freshchat.getInstance(this).setPushRegistrationToken(newToken)
    }

    @SuppressLint("RestrictedApi")
    fun defaultConfig(): CameraXConfig {
        return CameraXConfig.Builder()
            .setCameraFactoryProvider(Camera2CameraFactoryProvider(0))
            .setDeviceSurfaceManagerProvider(CameraSurfaceManagerProvider(0))
            .setUseCaseConfigFactoryProvider(UseCaseConfigFactoryProvider())
            .build()
    }

    /**
     * CameraX calls this through CameraXConfig.Provider on first use, instead of its default
     * initialization.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return defaultConfig()
    }
}

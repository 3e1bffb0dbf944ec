/*
 * Loads the remote app config and answers settings questions from it and from local storage.
 * fetchConfig picks an authenticated or unauthenticated endpoint, stores the raw JSON and hands it
 * to configManagerApi. The flag getters then read entities back from configManagerApi, falling
 * back to defaults when an entity is absent. resetConfig runs from init and clears the config
 * entities, resets the fetched flag and re-subscribes to the config, terms and profile producers.
 * Night mode, map style, retry count and dictionary settings come from the settings, map and
 * shared-preference stores.
 */
package app.core

import android.os.Build

import app.galdeto.dehkhoda.publics.config.ResourceStrategy

import cab.snapp.driver.App
import cab.snapp.driver.dataAccessLayer.models.UiModeEnum
import cab.snapp.driver.models.dataAccessLayer.entities.MapType
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.settings.publics.NightModeEnum
import cab.snapp.driver.units.root.network.BalyNetworkRootApiService
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * init uses only constructor-injected dependencies, because field-injected lateinit members are
 * not yet set while init runs.
 */
class RootDataProvider @Inject constructor(
    private val configManagerApi: ConfigManagerApi,
    private val uidHelper: UidHelper,
    private val termsEntity: TermsEntity
) : DataSourceHolder() {

    private val disposables = CompositeDisposable()
    /**
     * This profile subscription is kept outside disposables. dispose() does not reach it; only
     * resetConfig disposes it.
     */
    private var configSubscription: Disposable? = null

    @Inject
    lateinit var huaweiTokenProvider: DataProvider<String>

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var accountManager: AccountManager2

    @Inject
    lateinit var eventManagerRepository: MqttConfigStore

    @Inject
    lateinit var rootApiService: BalyNetworkRootApiService

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var updateRepository: UpdatePresenter

    @Inject
    lateinit var mapRepository: MapEntityStore

    @Inject
    lateinit var supportedLocalesRepository: LocaleSelectionHandler

    @Inject
    lateinit var restrictedAppsRepository: RestrictedAppsRepository

    @Inject
    lateinit var mapReferenceHolder: MapReferenceHolder<MapBootstrap>

    /**
     * Set true only after a fetch succeeds, and false on a failed fetch or on resetConfig.
     * isConfigFetched reports it.
     */
    private val configFetched = AtomicBoolean(false)

    init {
        resetConfig()
    }

    fun huaweiToken(): String {
        return huaweiTokenProvider.provide()
    }

    /**
     * runCatching records the outcome in configFetched. A failure clears the flag and is rethrown,
     * so callers still see the exception and getOrThrow returns the BaseResponse only on success.
     */
    suspend fun fetchConfig(appVersion: String, appBuildNumber: String): BaseResponse = runCatching {
        withDispatcherAndErrorHandler {
            val osVersion = Build.VERSION.RELEASE
            val deviceName = DeviceInfo.getDeviceName()
            val androidId = DeviceInfo.getSecureDeviceIdString(App.application)
            val config = ConfigRequest(
                version = appVersion,
                buildNumber = appBuildNumber,
                type = 197,
                uid = androidId,
                osVersion = osVersion,
                deviceName = deviceName
            )

            // Unauthorized users go to the unauthenticated endpoint. Both branches log an
            // ERROR-level breadcrumb so crash reports show which path was taken.
            val jsonString = if (!accountManager.isUserAuthorized()) {
                CrashlyticsDelegate.providerCrashlytics.logExceptionMessage(
                    CrashlyticsLevel.ERROR,
                    CrashlyticsLog(mapOf("errorLog" to "ConfigRequestLogout"))
                )
                rootApiService.fetchConfigWithoutAuth(config).string()
            } else {
                // This is true only when an authenticator exists and its token is non-blank. It is
                // only logged and does not change the request.
                val hasAccessToken = NetworkConfigHolder.tokenAuthenticator?.accessToken?.isNotBlank() == true
                CrashlyticsDelegate.providerCrashlytics.logExceptionMessage(
                    CrashlyticsLevel.ERROR,
                    CrashlyticsLog(
                        mapOf("errorLog" to "ConfigRequestWithAuthorized: hasAccessToken=$hasAccessToken")
                    )
                )
                rootApiService.fetchConfig(config).string()
            }
            // An empty body throws IllegalArgumentException, which clears configFetched and
            // propagates.
            require(jsonString.isNotEmpty()) { "jsonString is empty" }
            // The response is stored only after the emptiness check, so an empty body never
            // reaches eventManagerRepository.
            eventManagerRepository.setConfigJson(jsonString)
            configManagerApi.start(jsonString)
            BaseResponse()
        }
    }.onSuccess {
        configFetched.set(true)
    }.onFailure {
        configFetched.set(false)
        throw it
    }.getOrThrow()

    /**
     * The ABTestBean-based flags all return false when the entity is missing or the field is null.
     */
    fun isBanFakeLocationEnabled(): Boolean = configManagerApi.getEntity(
        entityKey = ABTestBean::class,
        flatMapperKeyMapper = { ABTestBean(it) }
    )?.banFakeLocation ?: false

    fun shouldCallRefreshTokenWhenMqttUnauthorized(): Boolean {
        return configManagerApi.getEntity(
            entityKey = ABTestBean::class,
            flatMapperKeyMapper = { ABTestBean(it) }
        )?.shouldCallRefreshTokenMqttUnauthorized ?: false
    }

    fun isDriverAlwaysOnLocationEnabled(): Boolean = configManagerApi.getEntity(
        entityKey = ABTestBean::class,
        flatMapperKeyMapper = { ABTestBean(it) }
    )?.driverAlwaysOnLocation ?: false

    fun isLocationHttpFallbackEnabled(): Boolean = configManagerApi.getEntity(
        entityKey = ABTestBean::class,
        flatMapperKeyMapper = { ABTestBean(it) }
    )?.parallelSendLocation ?: false

    /**
     * Delegates to ClarityFeature with the same config source.
     */
    fun isClarityEnabled(): Boolean = ClarityFeature.isClarityEnabled(configManagerApi)

    fun dispose() { disposables.dispose() }

    suspend fun sendTuringTestResults(uuid: String): BaseResponse {
        val request = TuringRequest(uuid)
        return withDispatcherAndErrorHandler {
            rootApiService.getTuringTest(request)
        }
    }

    fun setDefaultNightMode(selectedOption: NightModeEnum) {
        // Writes only when the choice differs from the saved one, so repeating the current option
        // is a no-op.
        if (selectedOption != savedNightMode) {
            settingsRepository.setDefaultNightMode(selectedOption)
        }
    }

    fun saveNightMode(selectedOption: NightModeEnum) {
        settingsRepository.saveNightMode(selectedOption)
    }

    val savedNightMode: NightModeEnum?
        get() = settingsRepository.getSavedNightMode()

    /**
     * An explicit NIGHT or DAY choice wins. Any other saved value, including null, falls back to
     * the config flag, so a null choice with config dark mode true gives NIGHT.
     */
    val currentUiMode: UiModeEnum
        get() = when (savedNightMode) {
            NightModeEnum.NIGHT -> UiModeEnum.NIGHT
            NightModeEnum.DAY -> UiModeEnum.DAY
            else -> if (isDarkModeEnabledInConfig()) UiModeEnum.NIGHT else UiModeEnum.DAY
        }

    fun isDarkModeEnabledInConfig(): Boolean = ThemeConfig.isDarkMode().get()

    fun isConfigFetched() = configFetched.get()

    fun getUpdate() = updateRepository.get()

    /**
     * Returns null when the repository has no value.
     */
    fun supportedLocales() = supportedLocalesRepository.get()?.supportedLocales

    /**
     * These three getters return an empty list or string whenever the entity value is null.
     */
    val restrictedApps: List<RideRecord>
        get() = restrictedAppsRepository.restrictedAppsEntity.value?.restrictedApps.orEmpty()

    val restrictedAppsMessage: String
        get() = restrictedAppsRepository.restrictedAppsEntity.value?.restrictedAppsMessage.orEmpty()

    val restrictedAppsLayout: List<RestrictedAppLayout>
        get() = restrictedAppsRepository.restrictedAppsEntity.value?.restrictedAppLayout.orEmpty()

    fun resetConfig() {
        // All subscriptions are replaced on reset. The config and terms subscriptions go into
        // disposables, which is cleared here before new ones are added.
        disposables.clear()
        configSubscription?.dispose()
        configFetched.set(false)
        // Old entities are deleted before re-subscribing, so the new subscribers see only data
        // from the next start call.
        configManagerApi.deleteAll()

        // Each config emission updates uidHelper, and each terms emission updates the shared
        // termsEntity.
        disposables.add(configManagerApi.getFlatProducer(ConfigEntity::class)
            .subscribe { uidHelper.onConfigUpdated(it) })

        disposables.add(configManagerApi.getFlatProducer(TermsEntity::class)
            .subscribe { termsEntity.update(it) })

        // Each profile emission pushes its id into uidHelper.
        configSubscription = configManagerApi.getFlatProducer(ProfileEntity::class)
            .subscribe { uidHelper.setUserId(it.id) }
    }

    val mapBoxToken: String
        get() = mapRepository.mapEntity.value?.mapBoxToken.orEmpty()

    val mapType: MapType
        get() = mapRepository.mapEntity.value?.mapType ?: MapEntity.DEFAULT_MAP

    /**
     * The style URL follows currentUiMode: NIGHT gives the dark URL. The result is null if the map
     * entity or that URL is missing.
     */
    fun mapBoxUrl(): String? = when (currentUiMode) {
        UiModeEnum.NIGHT -> mapRepository.mapEntity.value?.mapBoxStyleUrlDark
        UiModeEnum.DAY -> mapRepository.mapEntity.value?.mapBoxStyleUrl
    }

    fun increaseRetryBtnClickCount() {
        var count = sharedPreferencesManager.get(RETRY_BUTTON_CLICK_COUNT, 0)
        // A stored 2 becomes 3. If the read yields null, 0 is stored rather than 1.
        count = count?.plus(1) ?: 0
        sharedPreferencesManager.put(RETRY_BUTTON_CLICK_COUNT, count)
    }

    fun resetRetryBtnClickCount() {
        sharedPreferencesManager.put(RETRY_BUTTON_CLICK_COUNT, 0)
    }

    val retryBtnClickCount
        get() = sharedPreferencesManager.get(RETRY_BUTTON_CLICK_COUNT, 0)

    /**
     * A null or empty name falls back to "android-driver".
     */
    fun getDictionaryName(): String = configManagerApi.getEntity(
        entityKey = DehkhodaEntity::class,
        flatMapperKeyMapper = { DehkhodaEntity(it) }
    )?.dictionaryName.takeIf { !it.isNullOrEmpty() } ?: "android-driver"

    /**
     * Returns 0 when the entity or version is missing.
     */
    fun getDehkhodaVersion(): Int = configManagerApi.getEntity(
        entityKey = DehkhodaEntity::class,
        flatMapperKeyMapper = { DehkhodaEntity(it) }
    )?.dictionaryVersion ?: 0

    /**
     * Persisted under its own preference key, reading ResourceStrategy.Default when nothing is
     * stored.
     */
    var resourceStrategy : ResourceStrategy
        get() = sharedPreferencesManager.get<ResourceStrategy>("DEHKHODA_RESOURCE_STRATEGY")
            ?: ResourceStrategy.Default
        set(resourceStrategy) {
            sharedPreferencesManager.put("DEHKHODA_RESOURCE_STRATEGY", resourceStrategy)
        }

    companion object {
        /**
         * Preference key shared by the increase, reset and read methods for the retry counter.
         */
        const val RETRY_BUTTON_CLICK_COUNT = "retryButtonClickCount"
    }
}

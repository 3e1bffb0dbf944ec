package app.core

import android.app.Application
import android.net.ConnectivityManager
import cab.snapp.driver.network.models.NetworkState
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Provider
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The bindings of the network component (AppComponent7Factory builds them once each).
 */
@Module
class ApiModule {

    @Provides
    fun provideRetrofitGson(): Gson = Gson()

    @Provides
    fun provideBalyTypeReader(gson: Gson) = BalyTypeReader(gson)

    @Provides
    fun provideNetworkStateBehaviorRelay(): BehaviorRelay<NetworkState> = BehaviorRelay.create()

    @Provides
    fun provideNetworkStateObservable(networkStateSubject: BehaviorRelay<NetworkState>): Observable<NetworkState> =
        networkStateSubject.hide()

    // Nothing in this layer tells a fake app apart yet, so no status is sent.
    @Provides
    fun provideFakeAppStatusObservable(): Observable<FakeAppStatus> = Observable.never()

    @Provides
    fun provideApiHeaders(appInfo: AppInfo) = ApiHeaders(appInfo)

    /**
     * The headers of every API call: the locale and, once the server has given one, the x-u value.
     */
    @Provides
    fun provideDefaultHeaderProvider(localeProvider: NetworkLocaleProvider, uidHelper: UidHelper) = HeaderProvider {
        linkedMapOf("Accept-Language" to localeProvider.provide()).apply {
            uidHelper.getLatestXu()?.let { put("x-u", it) }
        }
    }

    @Provides
    fun provideDefaultHeaderInitializer(headerProvider: HeaderProvider, apiHeaders: ApiHeaders) =
        DefaultHeaderInitializer(headerProvider, apiHeaders).apply { initialize() }

    @Provides
    fun provideEndpointPrefs(application: Application) = EndpointPrefs(SharedPreferencesManager(application))

    @Provides
    fun provideBalyGsonConverterFactoryAdapter(typeReader: BalyTypeReader, gson: Gson) =
        BalyResponseConverterFactory(typeReader, GsonConverterFactory.create(gson))

    /**
     * The token authenticator reads and stores the tokens of the app's account.
     */
    @Provides
    fun provideBalyNetworkTokenAuthenticatorImpl(
        networkServiceBuilder: Provider<NetworkServiceBuilder>,
        refreshTokenRequestBuilder: RefreshTokenRequestBuilder,
        networkLogger: NetworkLogger,
        chuckerCollector: ChuckerCollector,
        reportConfig: ReportConfig,
    ) = AuthManager(AppAccountManager, networkServiceBuilder, refreshTokenRequestBuilder, networkLogger, chuckerCollector, reportConfig)

    @Provides
    fun provideAuthRefreshTokenController(authManager: AuthManager) = AuthRefreshTokenController(authManager)

    /**
     * The client of every service. It hands the app's flavour to EndpointConfigManager and applies
     * the backend setting first; a request then passes the connectivity check, gets its
     * annotation headers and goes to the request endpoint, if one is set. TLS to the hosts under
     * the app's host is pinned; plain http to a local backend has no TLS to pin. Taking
     * defaultHeaderInitializer registers the annotation headers before any call.
     */
    @Provides
    fun provideOkHttpClient(
        application: Application,
        appInfo: AppInfo,
        networkStateSubject: BehaviorRelay<NetworkState>,
        crashReporter: CrashReporter,
        chuckerCollector: ChuckerCollector,
        authManager: AuthManager,
        networkLogger: NetworkLogger,
        defaultHeaderInitializer: DefaultHeaderInitializer,
    ): OkHttpClient {
        EndpointConfigManager.flavorName = appInfo.flavorName
        EndpointConfigManager.applyBackendUrlSetting()
        val config = NetworkConfigStore.config
        val builder = OkHttpClient.Builder()
            .addInterceptor(
                ConnectivityInterceptor(
                    application.getSystemService(ConnectivityManager::class.java),
                    networkStateSubject,
                    crashReporter,
                ),
            )
            .addInterceptor(config.annotationHeaderInterceptor)
            .addInterceptor(config.requestEndpointInterceptor)
            .certificatePinner(CertificatePinner.Builder().add("**.${appInfo.pinnedHost}", appInfo.certificatePin).build())
        if (EndpointConfigManager.isClientVisualMonitoringEnabled()) {
            builder.addInterceptor(ChuckerInterceptor.Builder(application).collector(chuckerCollector).build())
        }
        AnnotationUtils.balyNetworkConfigModifier {
            networkLogger.recordToLog("attachAuthenticatorTo")
            attachAuthenticatorTo(builder, authManager)
        }
        return builder.build()
    }

    @Provides
    fun provideNetworkServiceBuilder(okHttpClient: OkHttpClient, converterFactory: BalyResponseConverterFactory) =
        NetworkServiceBuilder(
            Retrofit.Builder()
                .baseUrl(NetworkServiceBuilder.API_ROOT)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build(),
        )
}

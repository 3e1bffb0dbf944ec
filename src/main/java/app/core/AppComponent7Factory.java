/*
 * Builds the network component by hand: factory() gives a FactoryImpl whose create checks each
 * argument for null and hands them, with a new ApiModule, to ComponentImpl. ComponentImpl keeps
 * the plain arguments as fields and wraps each module-made binding in a memoizing provider. Apart
 * from the locale subscription, nothing is built in the constructor. Reading one accessor builds
 * only the bindings on its chain, each once. For example, networkServiceBuilder() first builds the
 * OkHttpClient, with the network-state relay, auth manager and header initializer, then the type
 * reader over the shared Gson.
 */
package app.core;

import android.app.Application;

import cab.snapp.driver.network.models.NetworkState;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.google.gson.Gson;

import com.jakewharton.rxrelay2.BehaviorRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The network component: AppComponent7 built by hand from ApiModule.
 */
public final class AppComponent7Factory {
    /**
     * Private, so the class serves only through its static factory().
     */
    private AppComponent7Factory() {
    }

    /**
     * Returns a new, stateless FactoryImpl on each call; each component it creates gets its own
     * set of bindings.
     */
    public static AppComponent7.ComponentFactory factory() {
        return new FactoryImpl();
    }

    public static final class FactoryImpl implements AppComponent7.ComponentFactory {
        private FactoryImpl() {
        }

        @Override
        public AppComponent7 create(Application app, UidHelper uidHelper, AppInfo appInfo,
                BehaviorRelay<NetworkChoiceEvent> networkChoiceEventObservable,
                RefreshTokenRequestBuilder refreshTokenRequestBuilder, NetworkLogger networkLogger,
                NetworkLocaleProvider networkLocaleProvider, ChuckerCollector chuckerCollector,
                AnalyticsProvider analyticsProvider, CrashReporter crashReporter, ReportConfig reportConfig) {
            // Each checkNotNull throws NullPointerException on a null argument, so no component is
            // made with a missing dependency; the ApiModule is made here rather than passed in.
            Preconditions.checkNotNull(app);
            Preconditions.checkNotNull(uidHelper);
            Preconditions.checkNotNull(appInfo);
            Preconditions.checkNotNull(networkChoiceEventObservable);
            Preconditions.checkNotNull(refreshTokenRequestBuilder);
            Preconditions.checkNotNull(networkLogger);
            Preconditions.checkNotNull(networkLocaleProvider);
            Preconditions.checkNotNull(chuckerCollector);
            Preconditions.checkNotNull(analyticsProvider);
            Preconditions.checkNotNull(crashReporter);
            Preconditions.checkNotNull(reportConfig);
            return new ComponentImpl(new ApiModule(), app, uidHelper, appInfo, networkChoiceEventObservable,
                    refreshTokenRequestBuilder, networkLogger, networkLocaleProvider, chuckerCollector,
                    analyticsProvider, crashReporter, reportConfig);
        }
    }

    /**
     * Each binding is built on its first get() and kept for the component's life.
     */
    public static final class ComponentImpl implements AppComponent7 {
        /**
         * Arguments that need no building are kept as given and returned straight by their
         * accessors, so callers share the very instances passed to create.
         */
        public final UidHelper uidHelper;
        public final NetworkLocaleProvider networkLocaleProvider;
        public final ChuckerCollector chuckerCollector;
        public final AnalyticsProvider analyticsProvider;
        public final CrashReporter crashReporter;
        public final ReportConfig reportConfig;
        /**
         * Each Provider field is scoped: its first get() runs the module method, and later calls
         * return that same object.
         */
        public final Provider<Gson> gsonProvider;
        public final Provider<BalyTypeReader> balyTypeReaderProvider;
        public final Provider<BehaviorRelay<NetworkState>> networkStateSubjectProvider;
        public final Provider<Observable<NetworkState>> networkStateObservableProvider;
        public final Provider<Observable<FakeAppStatus>> fakeAppStatusObservableProvider;
        public final Provider<ApiHeaders> apiHeadersProvider;
        public final Provider<HeaderProvider> headerProviderProvider;
        public final Provider<DefaultHeaderInitializer> defaultHeaderInitializerProvider;
        public final Provider<EndpointPrefs> endpointPrefsProvider;
        public final Provider<SecureDeviceIdProvider> secureDeviceIdProvider;
        public final Provider<AuthManager> authManagerProvider;
        public final Provider<AuthRefreshTokenController> authRefreshTokenControllerProvider;
        public final Provider<OkHttpClient> okHttpClientProvider;
        public final Provider<NetworkServiceBuilder> networkServiceBuilderProvider;

        public ComponentImpl(ApiModule module, Application app, UidHelper uidHelper, AppInfo appInfo,
                BehaviorRelay<NetworkChoiceEvent> networkChoiceEventObservable,
                RefreshTokenRequestBuilder refreshTokenRequestBuilder, NetworkLogger networkLogger,
                NetworkLocaleProvider networkLocaleProvider, ChuckerCollector chuckerCollector,
                AnalyticsProvider analyticsProvider, CrashReporter crashReporter, ReportConfig reportConfig) {
            this.uidHelper = uidHelper;
            this.networkLocaleProvider = networkLocaleProvider;
            this.chuckerCollector = chuckerCollector;
            this.analyticsProvider = analyticsProvider;
            this.crashReporter = crashReporter;
            this.reportConfig = reportConfig;
            this.gsonProvider = scoped(module::provideRetrofitGson);
            // The type reader and the converter factory below are both given the one Gson from
            // gsonProvider.
            this.balyTypeReaderProvider = scoped(() -> module.provideBalyTypeReader(gsonProvider.get()));
            // One relay instance serves both sides: the OkHttpClient is given the relay itself,
            // and getNetworkStateObservable() returns an Observable built over that same relay.
            this.networkStateSubjectProvider = scoped(module::provideNetworkStateBehaviorRelay);
            this.networkStateObservableProvider =
                    scoped(() -> module.provideNetworkStateObservable(networkStateSubjectProvider.get()));
            this.fakeAppStatusObservableProvider = scoped(module::provideFakeAppStatusObservable);
            this.apiHeadersProvider = scoped(() -> module.provideApiHeaders(appInfo));
            this.headerProviderProvider =
                    scoped(() -> module.provideDefaultHeaderProvider(networkLocaleProvider, uidHelper));
            this.defaultHeaderInitializerProvider = scoped(() ->
                    module.provideDefaultHeaderInitializer(headerProviderProvider.get(), apiHeadersProvider.get()));
            this.endpointPrefsProvider = scoped(() -> module.provideEndpointPrefs(app));
            this.secureDeviceIdProvider = scoped(() -> new SecureDeviceIdProvider(app));
            // Takes the builder as a provider, which is read only when a token is refreshed.
            this.authManagerProvider = scoped(() -> module.provideBalyNetworkTokenAuthenticatorImpl(
                    this::networkServiceBuilder, refreshTokenRequestBuilder, networkLogger, chuckerCollector,
                    reportConfig));
            this.authRefreshTokenControllerProvider =
                    scoped(() -> module.provideAuthRefreshTokenController(authManagerProvider.get()));
            // The client needs the auth manager, and the builder below needs the client. Because
            // the auth manager holds only a reference to networkServiceBuilder(), it can be built
            // first, and building this chain does not loop.
            this.okHttpClientProvider = scoped(() -> module.provideOkHttpClient(app, appInfo,
                    networkStateSubjectProvider.get(), crashReporter, chuckerCollector, authManagerProvider.get(),
                    networkLogger, defaultHeaderInitializerProvider.get()));
            // The converter factory is made inside this lambda rather than scoped, but since the
            // scoped lambda runs once, it too is made once.
            this.networkServiceBuilderProvider = scoped(() -> module.provideNetworkServiceBuilder(
                    okHttpClientProvider.get(),
                    module.provideBalyGsonConverterFactoryAdapter(balyTypeReaderProvider.get(), gsonProvider.get())));
            // The locale the calls carry follows each locale choice, the current one first.
            networkChoiceEventObservable.subscribe(event -> networkLocaleProvider.provide());
        }

        /**
         * DoubleCheck.provider computes the wrapped provider's result once and caches it, locking
         * so that concurrent first calls still get one instance.
         */
        private static <T> Provider<T> scoped(Provider<T> provider) {
            return DoubleCheck.provider(provider);
        }

        /**
         * Like the other Provider-backed accessors, the first call builds the reader and, through
         * it, the Gson.
         */
        @Override
        public BalyTypeReader balyTypeReader() {
            return balyTypeReaderProvider.get();
        }

        @Override
        public ChuckerCollector chuckerCollector() {
            return chuckerCollector;
        }

        /**
         * Builds the header provider and ApiHeaders first, then the initializer over them.
         */
        @Override
        public DefaultHeaderInitializer defaultHeaderInitializer() {
            return defaultHeaderInitializerProvider.get();
        }

        @Override
        public HeaderProvider defaultHeaderProvider() {
            return headerProviderProvider.get();
        }

        /**
         * The endpoint prefs are made from the Application passed to create.
         */
        @Override
        public EndpointPrefs getDynamicEndpointsManage() {
            return endpointPrefsProvider.get();
        }

        @Override
        public Observable<FakeAppStatus> getFakeAppStatusObservable() {
            return fakeAppStatusObservableProvider.get();
        }

        @Override
        public Gson getGson() {
            return gsonProvider.get();
        }

        /**
         * Returns the Observable over the shared network-state relay, building the relay first if
         * the client has not yet done so.
         */
        @Override
        public Observable<NetworkState> getNetworkStateObservable() {
            return networkStateObservableProvider.get();
        }

        @Override
        public SecureDeviceIdProvider getSecureDeviceIdRetriever() {
            return secureDeviceIdProvider.get();
        }

        /**
         * Returns the UidHelper passed to create, with no provider around it.
         */
        @Override
        public UidHelper getUidHelperApi() {
            return uidHelper;
        }

        @Override
        public NetworkLocaleProvider localeProvider() {
            return networkLocaleProvider;
        }

        @Override
        public ApiHeaders networkHeaders() {
            return apiHeadersProvider.get();
        }

        /**
         * The first call here builds most of the graph: the OkHttpClient, its auth manager and
         * headers, the type reader and Gson, then the builder itself.
         */
        @Override
        public NetworkServiceBuilder networkServiceBuilder() {
            return networkServiceBuilderProvider.get();
        }

        /**
         * Shares the one auth manager with the OkHttpClient; whichever is read first builds it.
         */
        @Override
        public AuthRefreshTokenController authRefreshTokenController() {
            return authRefreshTokenControllerProvider.get();
        }

        @Override
        public AnalyticsProvider providerAnalytics() {
            return analyticsProvider;
        }

        @Override
        public CrashReporter providerCrashlytics() {
            return crashReporter;
        }

        @Override
        public ReportConfig reportConfig() {
            return reportConfig;
        }
    }
}

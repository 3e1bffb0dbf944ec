/*
 * Dagger component that builds networking and app-level objects from ApiModule and hands them out
 * through its provision methods. A caller gets its factory and passes eleven ready-made instances
 * to create. Those are bound straight into the graph, so ApiModule can inject them without
 * constructing them. Bound types that are also returned by a getter, such as UidHelper,
 * NetworkLocaleProvider, the Chucker collector, AnalyticsProvider, CrashReporter and ReportConfig,
 * come back as those same bound instances.
 */
package app.core;

import android.app.Application;

import cab.snapp.driver.network.models.NetworkState;

import com.google.gson.Gson;

import io.reactivex.Observable;

import dagger.BindsInstance;
import dagger.Component;
import com.jakewharton.rxrelay2.BehaviorRelay;

@Component(modules = {ApiModule.class})
public interface AppComponent7 {

    BalyTypeReader balyTypeReader();

    com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector();

    DefaultHeaderInitializer defaultHeaderInitializer();

    HeaderProvider defaultHeaderProvider();

    EndpointPrefs getDynamicEndpointsManage();

    // The observable getters expose streams provided by ApiModule; the component only forwards
    // them.
    Observable<FakeAppStatus> getFakeAppStatusObservable();

    Gson getGson();

    Observable<NetworkState> getNetworkStateObservable();

    SecureDeviceIdProvider getSecureDeviceIdRetriever();

    UidHelper getUidHelperApi();

    NetworkLocaleProvider localeProvider();

    ApiHeaders networkHeaders();

    NetworkServiceBuilder networkServiceBuilder();

    AuthRefreshTokenController authRefreshTokenController();

    AnalyticsProvider providerAnalytics();
    CrashReporter providerCrashlytics();
    ReportConfig reportConfig();

    @Component.Factory
    interface ComponentFactory {
        /**
         * Dagger's generated factory rejects a null for any of these arguments unless its
         * parameter is marked nullable.
         */
        AppComponent7 create(
                @BindsInstance Application app,
                @BindsInstance UidHelper uidHelper,
                @BindsInstance AppInfo appInfo,
                @BindsInstance BehaviorRelay<NetworkChoiceEvent> networkChoiceEventObservable,
                @BindsInstance RefreshTokenRequestBuilder refreshTokenRequestBuilder,
                @BindsInstance NetworkLogger networkLogger,
                @BindsInstance NetworkLocaleProvider networkLocaleProvider,
                @BindsInstance com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector,
                @BindsInstance AnalyticsProvider analyticsProvider,
                @BindsInstance CrashReporter crashReporter,
                @BindsInstance ReportConfig reportConfig
        );
    }
}

/*
 * Declares the shared objects a dependent graph can obtain from the app: event streams built on
 * coroutine MutableSharedFlow and RxRelay PublishRelay, repositories and stores, locale and
 * network helpers, and Android platform services such as the Context and PackageManager. The
 * interface holds no state itself; each method only names a type to be bound. Units that emit into
 * and collect from one of these streams see each other's events only when both obtain the same
 * instance from the implementation.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin;

import cab.snapp.driver.banning.api.BanningActions;
import cab.snapp.driver.models.actions.LocationConnectivityActions;
import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;
import cab.snapp.driver.units.dashboard.api.DashboardActions;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface AppDependencies2 {
    UpdatePresenter updateRepository();

    AuthRefreshTokenController authRefreshTokenController();

    MutableSharedFlow<DetachPasskeyState> createPasskeyAction();

    MutableSharedFlow<PasskeyManagementCommand> passkeyManagementAction();

    MutableSharedFlow<SupportMessageActions> supportMessageActions();

    MutableSharedFlow<SettingAction> settingAction();

    MutableSharedFlow<MenuUnitsActions> menuAction();

    /**
     * The collectors take `? super` types, so a collector of a wider type fits. MutableSharedFlow<X> and
     * FlowCollector<? super X> are separate binding keys even when X is the same.
     */
    FlowCollector<? super DetachPasskeyState> createPasskeyActionCollector();

    /**
     * A consumer that only needs to emit passkey management commands can depend on this narrower
     * collector type instead of the full shared flow.
     */
    FlowCollector<? super PasskeyManagementCommand> passkeyManagementActionCollector();


    DehkhodaContainer dehkhodaContainer();

    /**
     * PublishRelay passes each value only to observers subscribed at that moment and has no error
     * or completion signal, unlike the shared flows here, which are collected from coroutines.
     */
    PublishRelay<LocationConnectivityActions> locationConnectivityActions();


    MutableSharedFlow<FlagComeFromLogin> flagComeFromLoginActions();

    FeatureRegistry getFeatures();

    MapEntityStore mapRepository();

    MapBootstrap mapImplementation();

    SharedPreferencesManager sharedPreferencesManager();

    TermsEntity termsEntity();

    DehkhodaProvider appDehkhoda();

    Logger3 logger();

    UidHelper uidHelper();

    ProfileRepository profileRepository();

    FeatureToggles featureConfigRepository();

    BanningRepository banningRepository();

    MutableSharedFlow<BanningActions> banningActions();

    Context context();

    ActivityWrapper activityWrapper();

    PublishRelay<DashboardActions> dashboardActions();

    Gson gson();

    HeaderProvider defaultHeaderProvider();

    LocaleManager localeManager();

    NetworkLocaleProvider localeProvider();

    LocaleSelectionHandler supportedLocales();

    OpenAppApi getOpenAppApi();

    TicketRepository ticketRepository();

    BalyTypeReader balyTypeReader();

    MqttConfigStore eventManagerRepository();

    Fido2ApiClient fido2ApiClient();

    PackageManager packageManager();

    ChuckerCollector chuckerCollector();

    NetworkServiceBuilder networkServiceBuilder();

    ActivityDelegate provideActivityDelegate();

    LocaleSelector localeHolder();

    CheckCredentialDataUseCase CheckCredentialDataUseCase();

    LocationUtil locationUtil();

}

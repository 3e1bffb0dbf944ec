/*
 * Dagger component for the root feature. Its graph comes from AppProvidersModule plus four
 * dependency components. It injects RootPresenter and RootDataProvider, and exposes many bindings
 * (account, locale, network, passkey and banning flows, repositories, router) for downstream
 * features, which consume them through the dependency interfaces it extends.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.gson.Gson;

import com.jakewharton.rxrelay2.PublishRelay;
import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Provider;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Dagger satisfies the module's needs from the provision methods of these dependency components,
 * so each one must be passed to the factory.
 */
@Component(modules = AppProvidersModule.class, dependencies = {AppHost.class, ReportComponent.class, AppComponent7.class, ConfigManagerComponent.class})
public interface MessagingComponent extends Component2<RootPresenter, RootDataProvider>, AppDependencies2, LoggedOutDependencies, BanningDependencies {

    // Only RootPresenter and RootUiState are bound as instances; the other four arguments must be
    // the dependency components listed on the component annotation: the report component, the
    // application (AppHost), the network component and the config component.
    @Component.Factory
    interface Factory {
        MessagingComponent create(
                @BindsInstance RootPresenter args,
                @BindsInstance RootUiState rootUiState,
                ReportComponent parentDependencies,
                AppHost baseDependencies,
                AppComponent7 appComponent,
                ConfigManagerComponent configManagerComponent
        );
    }

    @Override
    CheckCredentialDataUseCase CheckCredentialDataUseCase();

    // Members-injection methods overloaded by target type; Dagger fills the injected fields of
    // whichever object is passed in.
    @Override
    void Inject(RootPresenter target);

    @Override
    void Inject(RootDataProvider target);

    @Override
    AppAccountManager accountManager();

    @Override
    ActivityWrapper activityWrapper();

    @Override
    DehkhodaProvider appDehkhoda();

    @Override
    AuthRefreshTokenController authRefreshTokenController();

    @Override
    BalyTypeReader balyTypeReader();

    // Action streams are exposed as raw MutableSharedFlow or PublishRelay types, so the compiler
    // does not check the element type; producers and consumers must agree on it.
    @Override
    MutableSharedFlow banningActions();

    @Override
    BanningRepository banningRepository();

    @Override
    ChuckerCollector chuckerCollector();

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    Context context();

    // Passkey creation is exposed as a pair: the shared flow that carries the actions, and a
    // collector.
    @Override
    MutableSharedFlow createPasskeyAction();

    @Override
    FlowCollector createPasskeyActionCollector();

    @Override
    GetSavedCredentialDataUseCase credentialDataProtoPreferenceRepository();

    @Override
    PublishRelay dashboardActions();

    @Override
    HeaderProvider defaultHeaderProvider();

    @Override
    DehkhodaContainer dehkhodaContainer();

    @Override
    MqttConfigStore eventManagerRepository();

    @Override
    FeatureToggles featureConfigRepository();

    @Override
    Fido2ApiClient fido2ApiClient();

    @Override
    MutableSharedFlow flagComeFromLoginActions();

    @Override
    FeatureRegistry getFeatures();

    @Override
    OpenAppApi getOpenAppApi();

    @Override
    Startable getSMSRetrieverWrapper();

    @Override
    Gson gson();

    @Override
    String huaweiAppId();

    @Override
    LocaleSelector localeHolder();

    @Override
    LocaleManager localeManager();

    @Override
    NetworkLocaleProvider localeProvider();

    @Override
    PublishRelay locationConnectivityActions();

    @Override
    LocationUtil locationUtil();

    @Override
    MutableSharedFlow loggedOutActions();

    @Override
    Logger3 logger();

    @Override
    MapBootstrap mapImplementation();

    @Override
    MapEntityStore mapRepository();

    @Override
    MutableSharedFlow menuAction();

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    @Override
    PackageManager packageManager();

    // Exposed as a Provider, so each get() asks the graph again instead of keeping one value
    // captured at injection time.
    @Override
    Provider<ContainerInfo> parentContainerInfoProvider();

    // Passkey management follows the same flow-plus-collector pattern as passkey creation.
    @Override
    MutableSharedFlow passkeyManagementAction();

    @Override
    FlowCollector passkeyManagementActionCollector();

    @Override
    ProfileRepository profileRepository();

    @Override
    ActivityDelegate provideActivityDelegate();

    // Unlike its neighbours, this has no @Override, so it is declared by this interface itself;
    // RouterFactory9 builds the router through AppProvidersModule.
    MainRouter router();

    @Override
    MutableSharedFlow settingAction();

    @Override
    SharedPreferencesManager sharedPreferencesManager();

    @Override
    MutableSharedFlow supportMessageActions();

    @Override
    LocaleSelectionHandler supportedLocales();

    @Override
    TermsEntity termsEntity();

    @Override
    TicketRepository ticketRepository();

    @Override
    UidHelper uidHelper();

    @Override
    UpdatePresenter updateRepository();

}

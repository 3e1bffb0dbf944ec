/*
 * Declares the dashboard's Dagger component, built from DashboardModule plus three parent
 * dependency interfaces. It extends many feature dependency interfaces, such as About Us, tickets,
 * settings and profile, so one instance can act as the parent for those feature components by
 * exposing the provision methods they need. Its factory binds the dashboard presenter and UI state
 * as instances and takes the three parents. The two Inject methods fill a DashboardPresenter and a
 * DashboardDataProvider from this graph.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.ride.repositories.OfferRepository;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Every interface listed under dependencies must be passed to ComponentFactory.create;
 * DashboardModule supplies the bindings they lack.
 */
@Component(
        dependencies = {
                AppDependencies2.class,
                ConfigManagerComponent.class,
                ParentDependencies.class
        },
        modules = {
                DashboardModule.class
        }
)
public interface AppComponent9 extends Component2<DashboardPresenter, DashboardDataProvider>, PerformanceReportDependencies, RideDependencies, ParentComponent,
        AboutUsDependencies, TicketDependencies, SettingsDependencies, OnlineDependencies, BanningDependencies, IncentiveDependencies2, SupportDependencies,
        FacialBiometricsDependencies, SharedComponent, PasskeyDependencies, CallDependencies, MapLiteDependencies, DesiredDestinationButtonDependency,
        DesiredDestinationMainDependency, MessagesDependency, ProfileDependencies {

    // Member-injection entry: the generated component assigns the presenter's injectable fields
    // from this graph.
    @Override
    void Inject(DashboardPresenter injector);

    // Only a binding qualified with the same callBuilder name satisfies this method; an
    // unqualified CallBuilder is a different key.
    @Override
    @Named("callBuilder")
    CallBuilder callBuilder();

    @Override
    CreditRepository creditRepository();

    @Override
    IncentiveBridgeRepository globalIncentiveRepository();

    @Override
    ActivityWrapper activityWrapper();

    @Override
    Flow callBridgeActionFlow();

    @Override
    FlowCollector callBridgeEventCollector();

    @Override
    PackageManager packageManager();

    // Declared without @Override, so this accessor belongs to this component rather than to one of
    // the inherited dependency interfaces.
    FeatureRegistry features();

    @Override
    MqttConfigStore EventManagerRepository();

    @Override
    MutableSharedFlow desiredDestinationEventFlow();

    @Override
    MutableSharedFlow desiredDestinationButtonActions();

    @Override
    LocaleSelectionHandler supportedLocales();

    @Override
    SharedPreferencesManager sharedPrefManager();

    FlowCollector provideInRideEventsCollect();

    @Override
    Fido2ApiClient fido2ApiClient();

    // Same return type and no qualifier as sharedPrefManager(), so both resolve to one binding.
    @Override
    SharedPreferencesManager sharedPreferencesManager();

    @Override
    MutableSharedFlow desiredDestinationMainActions();

    @Override
    BalyNetworkTicketApiService ticketApiService();

    @Override
    DataProvider callConfigProvider();

    // An int needs this qualifier to be told apart from any other int in the graph; the resource
    // id must be provided under the dashboardMapResId name.
    @Override
    @Named("dashboardMapResId")
    int getDashboardMapResId();

    // The raw BehaviorRelay is tied to its binding only through the webViewUrl name.
    @Named("webViewUrl")
    BehaviorRelay urlRelay();

    @Override
    FeatureToggles featureConfigRepository();

    @Override
    ProfileRepository profileRepository();

    @Override
    MutableSharedFlow getAcceptancePenaltyStateFlow();

    @Override
    MutableSharedFlow createPasskeyAction();

    @Override
    NotificationRepository notificationRepository();

    @Override
    Flow eventsObservable();

    @Override
    LocaleManager localeManager();

    ShowingMap showMapInterface();

    @Override
    BanningRepository banningRepository();

    @Override
    Context getContext();

    @Override
    RideStateMachine stateRepository();

    @Override
    TicketRepository ticketRepository();

    @Override
    PublishRelay supportActions();

    PublishRelay webviewActions();

    @Override
    MutableSharedFlow settingsActions();

    // Same unqualified key as profileRepository(), so both return from one binding.
    @Override
    ProfileRepository getProfileRepository();

    @Override
    PublishRelay locationConnectivityActions();

    @Override
    MutableSharedFlow supportMessageActions();

    @Override
    MapEntityStore mapRepository();

    @Override
    FlowCollector getCreatePasskeyAction();

    @Override
    FlowCollector getPasskeyManagementAction();

    @Override
    MutableSharedFlow eventsSubject();

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    @Override
    LocaleSelector localeHolder();

    @Override
    NetworkLocaleProvider localeProvider();

    @Override
    OpenAppApi getOpenAppApi();

    MutableSharedFlow eventManagerActionsSubject();

    @Override
    MutableSharedFlow eventManagerActions();

    @Override
    RideRepository rideRepository();

    @Override
    MqttConnection mqttConnection();

    @Override
    MutableSharedFlow facialBiometricsActionFlow();

    @Override
    MutableSharedFlow aboutUsActions();

    @Override
    DataProvider heliographTopicProvider();

    @Override
    MutableSharedFlow messagesAction();

    @Override
    MutableSharedFlow rideHistoryActions();

    @Override
    MutableSharedFlow getIncentiveActions();

    Flow inRideActionFlowCollector();

    @Override
    StatusRepository statusRepository();

    @Override
    MutableSharedFlow onlineActions();

    // Shares the unqualified Context key with getContext(), so both return the same binding.
    @Override
    Context context();

    @Override
    LocationUtil locationUtil();

    @Override
    void Inject(DashboardDataProvider viewModel);

    @Override
    OfferRepository offerRepository();

    @Override
    DataProvider rideStateProvider();

    // This, provideDehkhodaContainer() and dehkhodaContainer() share one unqualified key and so
    // one binding; only the last overrides an inherited method.
    DehkhodaContainer dehkodaContainer();

    DehkhodaContainer provideDehkhodaContainer();

    @Override
    DehkhodaContainer dehkhodaContainer();

    @Override
    MutableSharedFlow userInformationActions();

    @Override
    MapModule mapModule();

    @Override
    CheckCredentialDataUseCase checkCredentialDataUseCase();

    @Override
    DataProvider passengerDataProvider();

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    MutableSharedFlow menuAction();

    // Exposes the dashboard router to this component's users; no inherited interface declares it.
    DashboardRouter router();

    @Override
    MutableSharedFlow profileActions();

    @Override
    MutableSharedFlow settingsMainActions();

    @Override
    MutableSharedFlow banningActions();

    @Override
    MutableSharedFlow settingAction();

    // presenter and uiState become bindings in the graph. The other three arguments must match the
    // types listed under dependencies.
    @Component.Factory
    interface ComponentFactory {
        AppComponent9 create(@BindsInstance DashboardPresenter presenter,
                             @BindsInstance DashboardUiState uiState,
                             AppDependencies2 appDependencies, ConfigManagerComponent configManagerComponent, ParentDependencies parentDependencies
        );
    }

    // Declared here without @Override, alongside the inherited action flows.
    MutableSharedFlow menuUnitsActions();

    @Override
    MutableSharedFlow financialActions();
}

package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.ride.repositories.OfferRepository;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Presenter and ui state are bound as instances. Everything else comes from the three listed
 * components or DashboardModule.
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
public interface AppComponent9 extends Component2, ServiceDependencies, PerformanceReportDependencies, RideDependencies, ParentComponent, MapDependencies, LocationDependencies,
        NetworkDependencies, AboutUsDependencies, TicketDependencies, SettingsDependencies, OnlineDependencies, AppDependencies, BanningDependencies, IncentiveDependencies2, MenuDependencies, SupportDependencies,
        FacialBiometricsDependencies, SharedComponent, PasskeyDependencies, CallDependencies {

    @Override
    void Inject(ComposableInjector injector);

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
    MutableSharedFlow callBridgeActionFlow();

    @Override
    EventCollector callBridgeEventCollector();

    @Override
    PackageManager packageManager();

    @Override
    FeatureRegistry features();

    @Override
    MqttConfigStore EventManagerRepository();

    @Override
    ActionSubject desiredDestinationEventFlow();

    @Override
    ActionSubject desiredDestinationButtonActions();

    @Override
    LocaleSelectionHandler supportedLocales();

    // sharedPreferencesManager() below has the same unqualified type, so both resolve to one
    // binding.
    @Override
    SharedPreferencesManager sharedPrefManager();

    @Override
    EventCollector provideInRideEventsCollect();

    @Override
    Fido2ApiClient fido2ApiClient();

    @Override
    SharedPreferencesManager sharedPreferencesManager();

    @Override
    ActionSubject desiredDestinationMainActions();

    @Override
    BalyNetworkTicketApiService ticketApiService();

    @Override
    DataProvider callConfigProvider();

    // The named qualifier is what separates this int from any other int binding.
    @Override
    @Named("dashboardMapResId")
    int getDashboardMapResId();

    // The raw ValueSubject is tied to its binding only through the webViewUrl name.
    @Override
    @Named("webViewUrl")
    ValueSubject urlRelay();

    @Override
    FeatureToggles featureConfigRepository();

    // getProfileRepository() returns the same unqualified type and so the same binding.
    @Override
    ProfileRepository profileRepository();

    @Override
    ActionSubject getAcceptancePenaltyStateFlow();

    @Override
    ActionSubject createPasskeyAction();

    @Override
    NotificationRepository notificationRepository();

    @Override
    MutableSharedFlow eventsObservable();

    @Override
    LocaleManager localeManager();

    @Override
    ShowingMap showMapInterface();

    @Override
    BanningRepository banningRepository();

    // context() below shares this binding.
    @Override
    Context getContext();

    @Override
    RideStateMachine stateRepository();

    @Override
    TicketRepository ticketRepository();

    @Override
    ActionRelay supportActions();

    @Override
    ActionRelay webviewActions();

    @Override
    ActionSubject settingsActions();

    @Override
    ProfileRepository getProfileRepository();

    @Override
    ActionRelay locationConnectivityActions();

    @Override
    ActionSubject supportMessageActions();

    @Override
    MapEntityStore mapRepository();

    @Override
    EventCollector getCreatePasskeyAction();

    @Override
    EventCollector getPasskeyManagementAction();

    @Override
    ActionSubject eventsSubject();

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    @Override
    LocaleSelector localeHolder();

    @Override
    NetworkLocaleProvider localeProvider();

    @Override
    OpenAppApi getOpenAppApi();

    @Override
    ActionSubject eventManagerActionsSubject();

    @Override
    MutableSharedFlow eventManagerActions();

    @Override
    RideRepository rideRepository();

    @Override
    MqttConnection mqttConnection();

    @Override
    ActionSubject facialBiometricsActionFlow();

    @Override
    ActionSubject aboutUsActions();

    @Override
    DataProvider heliographTopicProvider();

    @Override
    ActionSubject messagesAction();

    @Override
    ActionSubject rideHistoryActions();

    @Override
    ActionSubject getIncentiveActions();

    @Override
    MutableSharedFlow inRideActionFlowCollector();

    @Override
    StatusRepository statusRepository();

    @Override
    ActionSubject onlineActions();

    @Override
    Context context();

    @Override
    LocationUtil locationUtil();

    @Override
    void Inject(DashboardViewModel viewModel);

    @Override
    OfferRepository offerRepository();

    @Override
    DataProvider rideStateProvider();

    // dehkodaContainer, provideDehkhodaContainer and dehkhodaContainer all resolve to one
    // DehkhodaContainer binding.
    @Override
    DehkhodaContainer dehkodaContainer();

    @Override
    DehkhodaContainer provideDehkhodaContainer();

    @Override
    DehkhodaContainer dehkhodaContainer();

    @Override
    ActionSubject userInformationActions();

    @Override
    MapModule mapModule();

    @Override
    CheckCredentialDataUseCase checkCredentialDataUseCase();

    @Override
    DataProvider passengerDataProvider();

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    ActionSubject menuAction();

    // Declared here only, not inherited from any parent interface.
    DashboardRouter router();

    @Override
    ActionSubject profileActions();

    @Override
    ActionSubject settingsMainActions();

    @Override
    ActionSubject banningActions();

    @Override
    ActionSubject settingAction();

    // Dagger requires one parameter for each entry in dependencies. The two instance parameters
    // become bindings directly.
    @Component.Factory
    interface ComponentFactory {
        AppComponent9 create(@BindsInstance DashboardPresenter presenter,
                             @BindsInstance DashboardUiState uiState,
                             AppDependencies2 appDependencies, ConfigManagerComponent configManagerComponent, ParentDependencies parentDependencies
        );
    }

    @Override
    ActionSubject menuUnitsActions();

    @Override
    ActionSubject financialActions();
}

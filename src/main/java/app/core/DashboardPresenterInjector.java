/*
 * Fills forty-two members of an already built DashboardPresenter from the providers handed to
 * create, which the constructor only stores. injectMembers sets them in a fixed order in three
 * ways: thirty-six are resolved with get() and stored as values, five are wrapped with
 * DoubleCheck.lazy and resolved only when the presenter first asks, and the View provider is
 * passed through untouched. The first two members go through CallPresenterInjector's static
 * setters and the rest through this class's one-field setters. Injecting the same presenter again
 * calls every eager provider anew and swaps in fresh lazy wrappers, dropping anything the old
 * wrappers had cached.
 */
package app.core;

import android.content.pm.PackageManager;

import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin;

import cab.snapp.driver.banning.api.BanningActions;
import cab.snapp.driver.financial.units.financial.publics.FinancialActions;
import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions;
import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions;
import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.driver.ride.units.online.publics.OnlineActions;
import cab.snapp.driver.support.units.support.publics.SupportActions;
import cab.snapp.driver.units.dashboard.api.DashboardActions;
import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts;
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys;

import com.chuckerteam.chucker.api.ChuckerCollector;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Dagger members injector that fills the fields of an already-built DashboardPresenter. It holds
 * providers, not values, so each dependency is fetched when injectMembers runs, not when this
 * injector is created.
 */
public final class DashboardPresenterInjector implements MembersInjector<DashboardPresenter> {
  /**
   * Resolved first in injectMembers, so its binding is built before any other dependency of the
   * presenter.
   */
  public final Provider<DashboardDataProvider> dataProvider;

  /**
   * Despite its name, this supplies DashboardPresenter.View. It is the only one of the forty-two
   * members handed to the presenter as a bare Provider instead of a value or a Lazy.
   */
  public final Provider<DashboardPresenter.View> presenterProvider;

  /**
   * Most action channels are kotlinx MutableSharedFlow. The presenter gets the mutable flow object
   * itself, so it can both emit into it and collect from it, and any other holder of the same flow
   * instance sees those emissions.
   */
  public final Provider<MutableSharedFlow<PerformanceReportActions>> performanceReportActions;

  public final Provider<ActivityWrapper> activityWrapper;

  public final Provider<CheckCredentialDataUseCase> checkCredentialDataUseCase;

  public final Provider<MutableSharedFlow<FinancialActions>> financialActions;

  public final Provider<MutableSharedFlow<OnlineActions>> onlineActions;

  /**
   * supportActions and dashboardActions are RxJava PublishRelay instead of flows, so values are
   * pushed with accept and reach only the subscribers present at that moment.
   */
  public final Provider<PublishRelay<SupportActions>> supportActions;

  public final Provider<PackageManager> packageManager;

  public final Provider<MutableSharedFlow<MenuUnitsActions>> menuUnitsActions;

  public final Provider<MutableSharedFlow<IncentiveActions>> incentiveActions;

  public final Provider<PublishRelay<DashboardActions>> dashboardActions;

  /**
   * A BehaviorRelay keeps its latest pair of strings and replays it to each new subscriber, unlike
   * the PublishRelay fields. It is also the only member tied to a named binding.
   */
  public final Provider<BehaviorRelay<Pair<String, String>>> webViewUrl;

  /**
   * These repository providers hold several of the same types as DashboardDataProviderInjector's
   * fields. Whether the presenter and a DashboardDataProvider share instances is decided by the
   * bindings' scope, not by either injector.
   */
  public final Provider<BanningRepository> banningRepository;

  public final Provider<TicketRepository> ticketRepository;

  /**
   * The ride, offer and profile repository providers differ in type from the presenter's fields,
   * which are Lazy. injectMembers bridges the two with DoubleCheck.lazy instead of calling get().
   */
  public final Provider<RideRepository> rideRepository;

  public final Provider<OfferRepository> offerRepository;

  public final Provider<ProfileRepository> profileRepository;

  public final Provider<MapEntityStore> mapRepository;

  public final Provider<CreditRepository> creditRepository;

  public final Provider<NotificationRepository> notificationRepository;

  /**
   * Same type as offerPenaltyStateRelay further down, so only its slot in the argument list tells
   * the two apart. Whether the two fields end up as one flow object or two depends on the bindings
   * behind the two providers.
   */
  public final Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateRelay;

  public final Provider<MutableSharedFlow<FlagComeFromLogin>> flagComeFromLoginAction;

  public final Provider<MutableSharedFlow<AcceptancePenaltyState>> offerPenaltyStateRelay;

  /**
   * The presenter receives the producer object itself, typed on DashboardUiState and
   * DashboardStateEvent, and not a snapshot of any state.
   */
  public final Provider<StateProducer<DashboardUiState, DashboardStateEvent>> state;

  public final Provider<MapView> mapViewHelper;

  public final Provider<NetworkLocaleProvider> networkLocaleProvider;

  public final Provider<DehkhodaProvider> dehkhoda;

  public final Provider<DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys>> textProvider;

  public final Provider<MutableSharedFlow<BanningActions>> banningActions;

  public final Provider<MqttConnection> mqttConnection;

  public final Provider<AuthRefreshTokenController> authRefreshTokenController;

  public final Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> desireDestinationMainActions;

  /**
   * DashboardAction here is a different type from the DashboardActions carried by
   * dashboardActions, so passing one where the other is expected fails to compile.
   */
  public final Provider<MutableSharedFlow<DashboardAction>> desireDestinationButtonActions;

  public final Provider<MutableSharedFlow<DesiredDestinationEvent>> desiredDestinationEvent;

  public final Provider<MutableSharedFlow<FacialBiometrics>> facialBiometricsActionFlow;

  public final Provider<MutableSharedFlow<SettingAction>> settingActions;

  /**
   * The element type is DetachPasskeyState, and it is that type, not the field name, that limits
   * what can be emitted on this flow.
   */
  public final Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActions;

  public final Provider<MutableSharedFlow<PasskeyManagementCommand>> passkeyManagementActions;

  /**
   * ActivityDelegate, like the text resolver, is held as a Provider here but reaches the presenter
   * as a Lazy. Neither provider is called during injection.
   */
  public final Provider<ActivityDelegate> activityDelegate;

  public final Provider<RateItHelper> rateIt;

  public final Provider<ChuckerCollector> chuckerCollector;

  /**
   * Arguments are matched by position only. Several share a type, such as the two
   * AcceptancePenaltyState flows and the many MutableSharedFlow providers. Reordering them here or
   * in create still compiles, but it silently wires the wrong stream into a field.
   */
  public DashboardPresenterInjector(Provider<DashboardDataProvider> dataProvider,
      Provider<DashboardPresenter.View> presenterProvider,
      Provider<MutableSharedFlow<PerformanceReportActions>> performanceReportActions,
      Provider<ActivityWrapper> activityWrapper,
      Provider<CheckCredentialDataUseCase> checkCredentialDataUseCase,
      Provider<MutableSharedFlow<FinancialActions>> financialActions,
      Provider<MutableSharedFlow<OnlineActions>> onlineActions,
      Provider<PublishRelay<SupportActions>> supportActions, Provider<PackageManager> packageManager,
      Provider<MutableSharedFlow<MenuUnitsActions>> menuUnitsActions,
      Provider<MutableSharedFlow<IncentiveActions>> incentiveActions,
      Provider<PublishRelay<DashboardActions>> dashboardActions,
      Provider<BehaviorRelay<Pair<String, String>>> webViewUrl,
      Provider<BanningRepository> banningRepository, Provider<TicketRepository> ticketRepository,
      Provider<RideRepository> rideRepository, Provider<OfferRepository> offerRepository,
      Provider<ProfileRepository> profileRepository, Provider<MapEntityStore> mapRepository,
      Provider<CreditRepository> creditRepository,
      Provider<NotificationRepository> notificationRepository,
      Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateRelay,
      Provider<MutableSharedFlow<FlagComeFromLogin>> flagComeFromLoginAction,
      Provider<MutableSharedFlow<AcceptancePenaltyState>> offerPenaltyStateRelay,
      Provider<StateProducer<DashboardUiState, DashboardStateEvent>> state,
      Provider<MapView> mapViewHelper, Provider<NetworkLocaleProvider> networkLocaleProvider,
      Provider<DehkhodaProvider> dehkhoda,
      Provider<DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys>> textProvider,
      Provider<MutableSharedFlow<BanningActions>> banningActions,
      Provider<MqttConnection> mqttConnection,
      Provider<AuthRefreshTokenController> authRefreshTokenController,
      Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> desireDestinationMainActions,
      Provider<MutableSharedFlow<DashboardAction>> desireDestinationButtonActions,
      Provider<MutableSharedFlow<DesiredDestinationEvent>> desiredDestinationEvent,
      Provider<MutableSharedFlow<FacialBiometrics>> facialBiometricsActionFlow,
      Provider<MutableSharedFlow<SettingAction>> settingActions,
      Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActions,
      Provider<MutableSharedFlow<PasskeyManagementCommand>> passkeyManagementActions,
      Provider<ActivityDelegate> activityDelegate, Provider<RateItHelper> rateIt,
      Provider<ChuckerCollector> chuckerCollector) {
    // Assignments only: no provider is called and none is checked for null. A null provider that
    // injectMembers resolves with get() throws NullPointerException at its own step, after the
    // fields before it have been set, while a null presenterProvider is simply passed on to the
    // presenter.
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.performanceReportActions = performanceReportActions;
    this.activityWrapper = activityWrapper;
    this.checkCredentialDataUseCase = checkCredentialDataUseCase;
    this.financialActions = financialActions;
    this.onlineActions = onlineActions;
    this.supportActions = supportActions;
    this.packageManager = packageManager;
    this.menuUnitsActions = menuUnitsActions;
    this.incentiveActions = incentiveActions;
    this.dashboardActions = dashboardActions;
    this.webViewUrl = webViewUrl;
    this.banningRepository = banningRepository;
    this.ticketRepository = ticketRepository;
    this.rideRepository = rideRepository;
    this.offerRepository = offerRepository;
    this.profileRepository = profileRepository;
    this.mapRepository = mapRepository;
    this.creditRepository = creditRepository;
    this.notificationRepository = notificationRepository;
    this.acceptancePenaltyStateRelay = acceptancePenaltyStateRelay;
    this.flagComeFromLoginAction = flagComeFromLoginAction;
    this.offerPenaltyStateRelay = offerPenaltyStateRelay;
    this.state = state;
    this.mapViewHelper = mapViewHelper;
    this.networkLocaleProvider = networkLocaleProvider;
    this.dehkhoda = dehkhoda;
    this.textProvider = textProvider;
    this.banningActions = banningActions;
    this.mqttConnection = mqttConnection;
    this.authRefreshTokenController = authRefreshTokenController;
    this.desireDestinationMainActions = desireDestinationMainActions;
    this.desireDestinationButtonActions = desireDestinationButtonActions;
    this.desiredDestinationEvent = desiredDestinationEvent;
    this.facialBiometricsActionFlow = facialBiometricsActionFlow;
    this.settingActions = settingActions;
    this.createPasskeyActions = createPasskeyActions;
    this.passkeyManagementActions = passkeyManagementActions;
    this.activityDelegate = activityDelegate;
    this.rateIt = rateIt;
    this.chuckerCollector = chuckerCollector;
  }

  /**
   * Static factory with the same positional order as the constructor. Any argument added or
   * removed must be changed in both places, in the same slot.
   */
  public static MembersInjector<DashboardPresenter> create(
      Provider<DashboardDataProvider> dataProvider,
      Provider<DashboardPresenter.View> presenterProvider,
      Provider<MutableSharedFlow<PerformanceReportActions>> performanceReportActions,
      Provider<ActivityWrapper> activityWrapper,
      Provider<CheckCredentialDataUseCase> checkCredentialDataUseCase,
      Provider<MutableSharedFlow<FinancialActions>> financialActions,
      Provider<MutableSharedFlow<OnlineActions>> onlineActions,
      Provider<PublishRelay<SupportActions>> supportActions,
      Provider<PackageManager> packageManager,
      Provider<MutableSharedFlow<MenuUnitsActions>> menuUnitsActions,
      Provider<MutableSharedFlow<IncentiveActions>> incentiveActions,
      Provider<PublishRelay<DashboardActions>> dashboardActions,
      Provider<BehaviorRelay<Pair<String, String>>> webViewUrl,
      Provider<BanningRepository> banningRepository,
      Provider<TicketRepository> ticketRepository, Provider<RideRepository> rideRepository,
      Provider<OfferRepository> offerRepository, Provider<ProfileRepository> profileRepository,
      Provider<MapEntityStore> mapRepository, Provider<CreditRepository> creditRepository,
      Provider<NotificationRepository> notificationRepository,
      Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateRelay,
      Provider<MutableSharedFlow<FlagComeFromLogin>> flagComeFromLoginAction,
      Provider<MutableSharedFlow<AcceptancePenaltyState>> offerPenaltyStateRelay,
      Provider<StateProducer<DashboardUiState, DashboardStateEvent>> state,
      Provider<MapView> mapViewHelper, Provider<NetworkLocaleProvider> networkLocaleProvider,
      Provider<DehkhodaProvider> dehkhoda,
      Provider<DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys>> textProvider,
      Provider<MutableSharedFlow<BanningActions>> banningActions,
      Provider<MqttConnection> mqttConnection,
      Provider<AuthRefreshTokenController> authRefreshTokenController,
      Provider<MutableSharedFlow<DesireDestinationMainActionsHolder>> desireDestinationMainActions,
      Provider<MutableSharedFlow<DashboardAction>> desireDestinationButtonActions,
      Provider<MutableSharedFlow<DesiredDestinationEvent>> desiredDestinationEvent,
      Provider<MutableSharedFlow<FacialBiometrics>> facialBiometricsActionFlow,
      Provider<MutableSharedFlow<SettingAction>> settingActions,
      Provider<MutableSharedFlow<DetachPasskeyState>> createPasskeyActions,
      Provider<MutableSharedFlow<PasskeyManagementCommand>> passkeyManagementActions,
      Provider<ActivityDelegate> activityDelegate, Provider<RateItHelper> rateIt,
      Provider<ChuckerCollector> chuckerCollector) {
    // Worked case: swapping acceptancePenaltyStateRelay and offerPenaltyStateRelay in this call
    // still compiles, and the presenter's acceptancePenaltyStateRelay field would then hold the
    // flow bound for offer penalties. The result is returned as the MembersInjector interface.
    return new DashboardPresenterInjector(dataProvider, presenterProvider, performanceReportActions, activityWrapper, checkCredentialDataUseCase, financialActions, onlineActions, supportActions, packageManager, menuUnitsActions, incentiveActions, dashboardActions, webViewUrl, banningRepository, ticketRepository, rideRepository, offerRepository, profileRepository, mapRepository, creditRepository, notificationRepository, acceptancePenaltyStateRelay, flagComeFromLoginAction, offerPenaltyStateRelay, state, mapViewHelper, networkLocaleProvider, dehkhoda, textProvider, banningActions, mqttConnection, authRefreshTokenController, desireDestinationMainActions, desireDestinationButtonActions, desiredDestinationEvent, facialBiometricsActionFlow, settingActions, createPasskeyActions, passkeyManagementActions, activityDelegate, rateIt, chuckerCollector);
  }

  /**
   * Each static inject method assigns exactly one field and does nothing else. They let callers
   * set a single member without holding the whole injector. The Lazy-typed ones expect a Lazy
   * wrapper, not a resolved instance.
   */
  public static void injectAcceptancePenaltyStateRelay(DashboardPresenter instance,
      MutableSharedFlow<AcceptancePenaltyState> acceptancePenaltyStateRelay) {
    // No null check: a null value is stored as given, and a null instance throws
    // NullPointerException on the assignment. Because every setter writes the field directly, the
    // presenter's fields must stay non-final and reachable from app.core.
    instance.acceptancePenaltyStateRelay = acceptancePenaltyStateRelay;
  }

  /**
   * The field takes a Lazy, so the ActivityDelegate is not built until the presenter first calls
   * get().
   */
  public static void injectActivityDelegate(DashboardPresenter instance,
      Lazy<ActivityDelegate> activityDelegate) {
    instance.activityDelegate = activityDelegate;
  }

  public static void injectActivityWrapper(DashboardPresenter instance,
      ActivityWrapper activityWrapper) {
    // ActivityWrapper is stored as a resolved value while ActivityDelegate is stored as a Lazy.
    // The wrapper is ready when injection ends, but the delegate is created only when the
    // presenter first reaches for it.
    instance.activityWrapper = activityWrapper;
  }

  public static void injectAuthRefreshTokenController(DashboardPresenter instance,
      AuthRefreshTokenController authRefreshTokenController) {
    instance.authRefreshTokenController = authRefreshTokenController;
  }

  public static void injectBanningActions(DashboardPresenter instance,
      MutableSharedFlow<BanningActions> banningActions) {
    instance.banningActions = banningActions;
  }

  public static void injectBanningRepository(DashboardPresenter instance,
      BanningRepository banningRepository) {
    instance.banningRepository = banningRepository;
  }

  public static void injectCheckCredentialDataUseCase(DashboardPresenter instance,
      CheckCredentialDataUseCase checkCredentialDataUseCase) {
    instance.checkCredentialDataUseCase = checkCredentialDataUseCase;
  }

  public static void injectChuckerCollector(DashboardPresenter instance, ChuckerCollector chuckerCollector) {
    instance.chuckerCollector = chuckerCollector;
  }

  public static void injectCreatePasskeyActions(DashboardPresenter instance,
      MutableSharedFlow<DetachPasskeyState> createPasskeyActions) {
    instance.createPasskeyActions = createPasskeyActions;
  }

  public static void injectCreditRepository(DashboardPresenter instance,
      CreditRepository creditRepository) {
    instance.creditRepository = creditRepository;
  }

  public static void injectDashboardActions(DashboardPresenter instance,
      PublishRelay<DashboardActions> dashboardActions) {
    // Replacing this relay on an injected presenter does not move existing subscriptions. Anyone
    // subscribed to the old relay keeps listening to that old object.
    instance.dashboardActions = dashboardActions;
  }

  public static void injectDehkhoda(DashboardPresenter instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectDesireDestinationButtonActions(DashboardPresenter instance,
      MutableSharedFlow<DashboardAction> desireDestinationButtonActions) {
    instance.desireDestinationButtonActions = desireDestinationButtonActions;
  }

  public static void injectDesireDestinationMainActions(DashboardPresenter instance,
      MutableSharedFlow<DesireDestinationMainActionsHolder> desireDestinationMainActions) {
    instance.desireDestinationMainActions = desireDestinationMainActions;
  }

  public static void injectDesiredDestinationEvent(DashboardPresenter instance,
      MutableSharedFlow<DesiredDestinationEvent> desiredDestinationEvent) {
    instance.desiredDestinationEvent = desiredDestinationEvent;
  }

  public static void injectFacialBiometricsActionFlow(DashboardPresenter instance,
      MutableSharedFlow<FacialBiometrics> facialBiometricsActionFlow) {
    instance.facialBiometricsActionFlow = facialBiometricsActionFlow;
  }

  public static void injectFinancialActions(DashboardPresenter instance,
      MutableSharedFlow<FinancialActions> financialActions) {
    instance.financialActions = financialActions;
  }

  public static void injectFlagComeFromLoginAction(DashboardPresenter instance,
      MutableSharedFlow<FlagComeFromLogin> flagComeFromLoginAction) {
    instance.flagComeFromLoginAction = flagComeFromLoginAction;
  }

  public static void injectIncentiveActions(DashboardPresenter instance,
      MutableSharedFlow<IncentiveActions> incentiveActions) {
    instance.incentiveActions = incentiveActions;
  }

  public static void injectMapRepository(DashboardPresenter instance, MapEntityStore mapRepository) {
    instance.mapRepository = mapRepository;
  }

  public static void injectMapViewHelper(DashboardPresenter instance, MapView mapViewHelper) {
    instance.mapViewHelper = mapViewHelper;
  }

  public static void injectMenuUnitsActions(DashboardPresenter instance,
      MutableSharedFlow<MenuUnitsActions> menuUnitsActions) {
    instance.menuUnitsActions = menuUnitsActions;
  }

  public static void injectMqttConnection(DashboardPresenter instance,
      MqttConnection mqttConnection) {
    instance.mqttConnection = mqttConnection;
  }

  public static void injectNetworkLocaleProvider(DashboardPresenter instance,
      NetworkLocaleProvider networkLocaleProvider) {
    instance.networkLocaleProvider = networkLocaleProvider;
  }

  public static void injectNotificationRepository(DashboardPresenter instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectOfferPenaltyStateRelay(DashboardPresenter instance,
      MutableSharedFlow<AcceptancePenaltyState> offerPenaltyStateRelay) {
    instance.offerPenaltyStateRelay = offerPenaltyStateRelay;
  }

  /**
   * Lazy here defers creating the OfferRepository until the presenter first calls get() on it.
   */
  public static void injectOfferRepository(DashboardPresenter instance,
      Lazy<OfferRepository> offerRepository) {
    instance.offerRepository = offerRepository;
  }

  public static void injectOnlineActions(DashboardPresenter instance,
      MutableSharedFlow<OnlineActions> onlineActions) {
    instance.onlineActions = onlineActions;
  }

  public static void injectPackageManager(DashboardPresenter instance,
      PackageManager packageManager) {
    instance.packageManager = packageManager;
  }

  public static void injectPasskeyManagementActions(DashboardPresenter instance,
      MutableSharedFlow<PasskeyManagementCommand> passkeyManagementActions) {
    instance.passkeyManagementActions = passkeyManagementActions;
  }

  public static void injectPerformanceReportActions(DashboardPresenter instance,
      MutableSharedFlow<PerformanceReportActions> performanceReportActions) {
    instance.performanceReportActions = performanceReportActions;
  }

  public static void injectProfileRepository(DashboardPresenter instance,
      Lazy<ProfileRepository> profileRepository) {
    // A caller using this setter directly must build the Lazy itself. Wrapping a provider with
    // DoubleCheck.lazy gives the same create-once caching that injectMembers sets up.
    instance.profileRepository = profileRepository;
  }

  public static void injectRateIt(DashboardPresenter instance, RateItHelper rateIt) {
    instance.rateIt = rateIt;
  }

  public static void injectRideRepository(DashboardPresenter instance,
      Lazy<RideRepository> rideRepository) {
    instance.rideRepository = rideRepository;
  }

  public static void injectSettingActions(DashboardPresenter instance,
      MutableSharedFlow<SettingAction> settingActions) {
    instance.settingActions = settingActions;
  }

  public static void injectState(DashboardPresenter instance,
      StateProducer<DashboardUiState, DashboardStateEvent> state) {
    // The assignment replaces the producer outright. Whatever state the previous producer held
    // stays with that old object and is not copied over.
    instance.state = state;
  }

  public static void injectSupportActions(DashboardPresenter instance,
      PublishRelay<SupportActions> supportActions) {
    instance.supportActions = supportActions;
  }

  /**
   * The text resolver is also deferred through Lazy, so it is built on first use rather than at
   * injection time.
   */
  public static void injectTextProvider(DashboardPresenter instance,
      Lazy<DehkhodaTextResolver<DashboardTexts, AppDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectTicketRepository(DashboardPresenter instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  /**
   * The qualifier records that this field takes the binding named "webViewUrl". The matching
   * provider passed to the constructor must come from that same named binding.
   */
  @Named("webViewUrl")
  public static void injectWebViewUrl(DashboardPresenter instance,
      BehaviorRelay<Pair<String, String>> webViewUrl) {
    instance.webViewUrl = webViewUrl;
  }

  /**
   * Fields are set in the order listed. If a provider throws, the fields before it stay assigned
   * and the rest stay unset, leaving the presenter half-injected.
   */
  @Override
  public void injectMembers(DashboardPresenter instance) {
    // The data provider is resolved once, here, and set through CallPresenterInjector instead of
    // through this class's own inject methods.
    CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
    // The Provider itself is handed over unresolved, so the presenter chooses when, and how often,
    // to call get().
    CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
    // From here on, every provider except the five lazy ones is resolved in place, so the creation
    // cost and any failure of those bindings happen inside injectMembers and not later in the
    // presenter.
    injectPerformanceReportActions(instance, performanceReportActions.get());
    injectActivityWrapper(instance, activityWrapper.get());
    injectCheckCredentialDataUseCase(instance, checkCredentialDataUseCase.get());
    injectFinancialActions(instance, financialActions.get());
    injectOnlineActions(instance, onlineActions.get());
    injectSupportActions(instance, supportActions.get());
    injectPackageManager(instance, packageManager.get());
    injectMenuUnitsActions(instance, menuUnitsActions.get());
    injectIncentiveActions(instance, incentiveActions.get());
    injectDashboardActions(instance, dashboardActions.get());
    // The value comes from whichever provider the constructor received in the webViewUrl slot. The
    // Named qualifier on the setter is not checked at run time.
    injectWebViewUrl(instance, webViewUrl.get());
    injectBanningRepository(instance, banningRepository.get());
    injectTicketRepository(instance, ticketRepository.get());
    // These three repositories are wrapped in DoubleCheck.lazy. Each is created at most once, on
    // the presenter's first get(), and that instance is cached inside the Lazy.
    injectRideRepository(instance, DoubleCheck.lazy(rideRepository));
    // Trace: if the presenter calls offerRepository.get() three times, the provider runs once and
    // all three calls return that one instance. Injecting a second presenter makes a new wrapper,
    // so across both the provider runs at most twice. DoubleCheck guards the first call with a
    // lock, so two threads asking at once still get one instance.
    injectOfferRepository(instance, DoubleCheck.lazy(offerRepository));
    injectProfileRepository(instance, DoubleCheck.lazy(profileRepository));
    // Unlike the three repositories just above, the map, credit and notification repositories are
    // resolved right now and stored as values.
    injectMapRepository(instance, mapRepository.get());
    injectCreditRepository(instance, creditRepository.get());
    injectNotificationRepository(instance, notificationRepository.get());
    // The two AcceptancePenaltyState flows are fetched by separate get() calls, one each. If the
    // graph binds both to a single shared flow, the presenter ends up with the same object in both
    // fields.
    injectAcceptancePenaltyStateRelay(instance, acceptancePenaltyStateRelay.get());
    injectFlagComeFromLoginAction(instance, flagComeFromLoginAction.get());
    injectOfferPenaltyStateRelay(instance, offerPenaltyStateRelay.get());
    // The state producer is resolved eagerly, so it already exists when injection ends, whether or
    // not the presenter uses it.
    injectState(instance, state.get());
    injectMapViewHelper(instance, mapViewHelper.get());
    injectNetworkLocaleProvider(instance, networkLocaleProvider.get());
    // dehkhoda is resolved eagerly while the text resolver in the next step stays lazy, so having
    // dehkhoda set does not mean the resolver has been built.
    injectDehkhoda(instance, dehkhoda.get());
    // Wrapped like the repositories above: one resolver instance per injected presenter, created
    // on first access.
    injectTextProvider(instance, DoubleCheck.lazy(textProvider));
    // The remaining action flows are resolved eagerly, one get() each, in the same order as the
    // constructor's parameters.
    injectBanningActions(instance, banningActions.get());
    injectMqttConnection(instance, mqttConnection.get());
    injectAuthRefreshTokenController(instance, authRefreshTokenController.get());
    // The three destination members carry three distinct element types,
    // DesireDestinationMainActionsHolder, DashboardAction and DesiredDestinationEvent. Mixing them
    // up in the constructor or in these setters fails to compile.
    injectDesireDestinationMainActions(instance, desireDestinationMainActions.get());
    injectDesireDestinationButtonActions(instance, desireDestinationButtonActions.get());
    injectDesiredDestinationEvent(instance, desiredDestinationEvent.get());
    injectFacialBiometricsActionFlow(instance, facialBiometricsActionFlow.get());
    injectSettingActions(instance, settingActions.get());
    // createPasskeyActions and passkeyManagementActions are the last two flows set. A failure in
    // either leaves activityDelegate, rateIt and chuckerCollector unwritten as well.
    injectCreatePasskeyActions(instance, createPasskeyActions.get());
    injectPasskeyManagementActions(instance, passkeyManagementActions.get());
    // This lazy wrapper means the ActivityDelegate provider is not called during injection at all.
    injectActivityDelegate(instance, DoubleCheck.lazy(activityDelegate));
    // rateIt and chuckerCollector are resolved after the ActivityDelegate wrapper is stored. If
    // rateIt.get() throws, activityDelegate is already assigned while rateIt and chuckerCollector
    // keep their previous values.
    injectRateIt(instance, rateIt.get());
    // ChuckerCollector is the last member set. Once this call returns, all forty-two fields have
    // been written in this pass.
    injectChuckerCollector(instance, chuckerCollector.get());
  }
}

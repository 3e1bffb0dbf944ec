/*
 * Fills nineteen dependency fields of an existing DashboardDataProvider from javax.inject
 * providers. create hands the providers to the constructor, which only stores them, so nothing is
 * resolved until injectMembers runs. That method calls get() on each provider in a fixed order and
 * passes each result to a public static setter, which writes one field directly. The injector
 * keeps no state besides the nineteen final provider references, so one injector can fill any
 * number of DashboardDataProvider objects, each receiving whatever the providers return at that
 * moment.
 */
package app.core;

import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.driver.units.dashboard.network.BalyNetworkDashboardApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of a DashboardDataProvider that already exists, since a
 * MembersInjector never constructs the object. Each field on DashboardDataProvider that is filled
 * here must be reachable from package app.core, because it is assigned directly.
 */
public final class DashboardDataProviderInjector
    implements MembersInjector<DashboardDataProvider> {
  /**
   * Providers are held instead of values, so each injectMembers call asks the graph again. Whether
   * that yields a new object or a shared one is decided by the binding's scope, not here.
   */
  public final Provider<MapEntityStore> mapRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<CreditRepository> creditRepositoryProvider;

  public final Provider<StatusRepository> statusRepositoryProvider;

  public final Provider<BanningRepository> banningRepositoryProvider;

  public final Provider<OfferRepository> offerRepositoryProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  /**
   * Field names follow the DashboardDataProvider members they feed, not the provided types: this
   * provider yields a RideStateMachine, updateRepositoryProvider an UpdatePresenter,
   * mapRepositoryProvider a MapEntityStore and featureConfigRepositoryProvider a FeatureToggles.
   * Matching a provider to its field therefore goes by the name, not by the type.
   */
  public final Provider<RideStateMachine> stateRepositoryProvider;

  public final Provider<TicketRepository> ticketRepositoryProvider;

  public final Provider<LocationUtil> locationUtilProvider;

  public final Provider<UpdatePresenter> updateRepositoryProvider;

  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<TermsEntity> termsEntityProvider;

  public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public final Provider<UidHelper> uidHelperProvider;

  public final Provider<BalyNetworkDashboardApiService> dashboardApiServiceProvider;

  public final Provider<ConfigManagerApi> configManagerApiProvider;

  public final Provider<FeatureToggles> featureConfigRepositoryProvider;

  /**
   * Last of the nineteen provider fields. The constructor, create and injectMembers all list them
   * in this same order, so a dependency added in one place has to go into the same slot in the
   * others.
   */
  public final Provider<IncentiveBridgeRepository> incentiveBridgeRepositoryProvider;

  /**
   * Every parameter has a different Provider type. A wrong argument order therefore fails to
   * compile instead of wiring the wrong dependency.
   */
  public DashboardDataProviderInjector(Provider<MapEntityStore> mapRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CreditRepository> creditRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<BanningRepository> banningRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideStateMachine> stateRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<LocationUtil> locationUtilProvider,
      Provider<UpdatePresenter> updateRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TermsEntity> termsEntityProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UidHelper> uidHelperProvider,
      Provider<BalyNetworkDashboardApiService> dashboardApiServiceProvider,
      Provider<ConfigManagerApi> configManagerApiProvider,
      Provider<FeatureToggles> featureConfigRepositoryProvider,
      Provider<IncentiveBridgeRepository> incentiveBridgeRepositoryProvider) {
    // Only assignments happen here: no provider is called and none is checked for null. A null
    // provider is stored as given and fails only later, with a NullPointerException when
    // injectMembers reaches its get() call, after every field before it in the order has been set.
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.banningRepositoryProvider = banningRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.termsEntityProvider = termsEntityProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.uidHelperProvider = uidHelperProvider;
    this.dashboardApiServiceProvider = dashboardApiServiceProvider;
    this.configManagerApiProvider = configManagerApiProvider;
    this.featureConfigRepositoryProvider = featureConfigRepositoryProvider;
    this.incentiveBridgeRepositoryProvider = incentiveBridgeRepositoryProvider;
  }

  /**
   * Only forwards the nineteen providers. Callers get the MembersInjector interface rather than
   * this class.
   */
  public static MembersInjector<DashboardDataProvider> create(
      Provider<MapEntityStore> mapRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CreditRepository> creditRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<BanningRepository> banningRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideStateMachine> stateRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<LocationUtil> locationUtilProvider,
      Provider<UpdatePresenter> updateRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TermsEntity> termsEntityProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UidHelper> uidHelperProvider,
      Provider<BalyNetworkDashboardApiService> dashboardApiServiceProvider,
      Provider<ConfigManagerApi> configManagerApiProvider,
      Provider<FeatureToggles> featureConfigRepositoryProvider,
      Provider<IncentiveBridgeRepository> incentiveBridgeRepositoryProvider) {
    // Passes the same nineteen arguments, in the same order, to the constructor and returns the
    // result typed as the MembersInjector interface. A parameter added to the constructor but not
    // to this call breaks the build instead of leaving a field unset.
    return new DashboardDataProviderInjector(mapRepositoryProvider, profileRepositoryProvider, creditRepositoryProvider, statusRepositoryProvider, banningRepositoryProvider, offerRepositoryProvider, rideRepositoryProvider, stateRepositoryProvider, ticketRepositoryProvider, locationUtilProvider, updateRepositoryProvider, notificationRepositoryProvider, termsEntityProvider, sharedPreferencesManagerProvider, uidHelperProvider, dashboardApiServiceProvider, configManagerApiProvider, featureConfigRepositoryProvider, incentiveBridgeRepositoryProvider);
  }

  /**
   * injectMembers is the only place where providers are resolved. A null instance is not rejected
   * up front: mapRepositoryProvider.get() still runs, and only then does the first setter throw
   * NullPointerException when it writes the field.
   */
  @Override
  public void injectMembers(DashboardDataProvider instance) {
    // Calls each provider's get() once per call, in field order, with no null checks. If a
    // provider throws, the earlier fields stay set and the later ones keep their old values.
    // Injecting the same instance again overwrites all nineteen fields.
    injectMapRepository(instance, mapRepositoryProvider.get());
    // Each get() result goes straight into its setter without being kept in a local or in this
    // injector, so the injector never holds a reference to a resolved dependency.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectCreditRepository(instance, creditRepositoryProvider.get());
    injectStatusRepository(instance, statusRepositoryProvider.get());
    injectBanningRepository(instance, banningRepositoryProvider.get());
    injectOfferRepository(instance, offerRepositoryProvider.get());
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectStateRepository(instance, stateRepositoryProvider.get());
    injectTicketRepository(instance, ticketRepositoryProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
    injectUpdateRepository(instance, updateRepositoryProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    // The order of these calls has no effect on the values stored. It only decides which fields
    // are already written when a later get() throws.
    injectTermsEntity(instance, termsEntityProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectUidHelper(instance, uidHelperProvider.get());
    injectDashboardApiService(instance, dashboardApiServiceProvider.get());
    // Worked case: if configManagerApiProvider.get() throws, the sixteen fields from mapRepository
    // through dashboardApiService are written, and configManagerApi, featureConfigRepository and
    // incentiveBridgeRepository keep whatever they held before the call.
    injectConfigManagerApi(instance, configManagerApiProvider.get());
    injectFeatureConfigRepository(instance, featureConfigRepositoryProvider.get());
    injectIncentiveBridgeRepository(instance, incentiveBridgeRepositoryProvider.get());
  }

  /**
   * Each static setter assigns a single field. One dependency can then be set or replaced without
   * resolving the other eighteen providers.
   */
  public static void injectMapRepository(DashboardDataProvider instance,
      MapEntityStore mapRepository) {
    // Setters do no checks: a null value is stored as given, and a null instance throws
    // NullPointerException. Nothing reads the field first, so calling a setter on an injected
    // instance overwrites the earlier value without any cleanup of it.
    instance.mapRepository = mapRepository;
  }

  public static void injectProfileRepository(DashboardDataProvider instance,
      ProfileRepository profileRepository) {
    // Every remaining setter has the same shape as injectMapRepository, a single plain field
    // write. The target fields on DashboardDataProvider must therefore stay non-final for these
    // assignments to compile.
    instance.profileRepository = profileRepository;
  }

  public static void injectCreditRepository(DashboardDataProvider instance,
      CreditRepository creditRepository) {
    instance.creditRepository = creditRepository;
  }

  public static void injectStatusRepository(DashboardDataProvider instance,
      StatusRepository statusRepository) {
    instance.statusRepository = statusRepository;
  }

  public static void injectBanningRepository(DashboardDataProvider instance,
      BanningRepository banningRepository) {
    instance.banningRepository = banningRepository;
  }

  public static void injectOfferRepository(DashboardDataProvider instance,
      OfferRepository offerRepository) {
    instance.offerRepository = offerRepository;
  }

  public static void injectRideRepository(DashboardDataProvider instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  /**
   * The field named stateRepository takes a RideStateMachine. This setter's name has to stay in
   * step with that field on DashboardDataProvider.
   */
  public static void injectStateRepository(DashboardDataProvider instance,
      RideStateMachine stateRepository) {
    instance.stateRepository = stateRepository;
  }

  public static void injectTicketRepository(DashboardDataProvider instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  public static void injectLocationUtil(DashboardDataProvider instance,
      LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }

  /**
   * The field named updateRepository takes an UpdatePresenter. As with stateRepository, the
   * setter's name follows the field, not the type.
   */
  public static void injectUpdateRepository(DashboardDataProvider instance,
      UpdatePresenter updateRepository) {
    instance.updateRepository = updateRepository;
  }

  public static void injectNotificationRepository(DashboardDataProvider instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectTermsEntity(DashboardDataProvider instance, TermsEntity termsEntity) {
    instance.termsEntity = termsEntity;
  }

  public static void injectSharedPreferencesManager(DashboardDataProvider instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectUidHelper(DashboardDataProvider instance, UidHelper uidHelper) {
    instance.uidHelper = uidHelper;
  }

  public static void injectDashboardApiService(DashboardDataProvider instance,
      BalyNetworkDashboardApiService dashboardApiService) {
    instance.dashboardApiService = dashboardApiService;
  }

  public static void injectConfigManagerApi(DashboardDataProvider instance,
      ConfigManagerApi configManagerApi) {
    instance.configManagerApi = configManagerApi;
  }

  public static void injectFeatureConfigRepository(DashboardDataProvider instance,
      FeatureToggles featureConfigRepository) {
    instance.featureConfigRepository = featureConfigRepository;
  }

  public static void injectIncentiveBridgeRepository(DashboardDataProvider instance,
      IncentiveBridgeRepository incentiveBridgeRepository) {
    // Last in injectMembers order, so when incentiveBridgeRepositoryProvider.get() throws, this is
    // the only field of the nineteen left unwritten.
    instance.incentiveBridgeRepository = incentiveBridgeRepository;
  }
}

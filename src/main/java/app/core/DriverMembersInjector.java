/*
 * Implements Dagger's MembersInjector for OnlineDataProvider by holding 22 providers and, on each
 * injectMembers call, taking one value from every provider and writing it into the matching field
 * of the given instance. Building the injector only stores the providers, so no value is requested
 * until injection runs. The public static inject methods each assign one field and are what
 * injectMembers calls, so a caller can also set a single field without any provider. No value is
 * checked on the way, so a provider that returns null leaves a null field.
 */
package app.core;

import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService;
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineRatingApiService;
import cab.snapp.eventmanager.Event;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Its only state is the provider references, so one injector can fill any number of
 * OnlineDataProvider instances, each receiving whatever the providers return at that moment.
 */
public final class DriverMembersInjector implements MembersInjector<OnlineDataProvider> {

    /**
     * Read first in injectMembers; with a null instance, this provider's get() still runs before
     * the field write throws NullPointerException.
     */
    public final Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Its OfferRepository reaches instance.offerRepository through injectOfferRepository.
     */
    public final Provider<OfferRepository> offerRepositoryProvider;

    /**
     * Supplies a RideStateMachine, which injectStateRepository stores in the field named
     * stateRepository.
     */
    public final Provider<RideStateMachine> stateRepositoryProvider;

    /**
     * Its value is written to instance.banningRepository.
     */
    public final Provider<BanningRepository> banningRepositoryProvider;

    /**
     * Its value is written to instance.rideRepository.
     */
    public final Provider<RideRepository> rideRepositoryProvider;

    /**
     * The EventManager lands in instance.eventManager; the two event flows given to the same
     * instance come from eventsSubjectProvider and eventManagerActionsProvider instead.
     */
    public final Provider<EventManager> eventManagerProvider;

    /**
     * The MQTT and polling connections come from separate providers into separate fields, and
     * injectMembers assigns the MQTT one first.
     */
    public final Provider<MqttConnection> mqttConnectionProvider;

    public final Provider<PollingConnection> pollingConnectionProvider;

    /**
     * The flow it returns is stored as is in eventsSubject, so anything else holding that same
     * flow instance shares its emissions with the injected object.
     */
    public final Provider<MutableSharedFlow<Event>> eventsSubjectProvider;

    /**
     * Its flow of EventManagerAction values is stored as is in eventManagerActions.
     */
    public final Provider<MutableSharedFlow<EventManagerAction>> eventManagerActionsProvider;

    /**
     * Returns a MqttConfigStore, which injectEventManagerRepository stores in the field named
     * eventManagerRepository.
     */
    public final Provider<MqttConfigStore> eventManagerRepositoryProvider;

    /**
     * Returns a DataStore, written to the postRideData field.
     */
    public final Provider<DataStore> postRideDataProvider;

    /**
     * The Gson instance assigned to instance.gson.
     */
    public final Provider<Gson> gsonProvider;

    /**
     * Its value is written to instance.uidHelper.
     */
    public final Provider<UidHelper> uidHelperProvider;

    /**
     * Its value is written to instance.locationUtil.
     */
    public final Provider<LocationUtil> locationUtilProvider;

    /**
     * The two network services have separate providers: this one fills onlineApiService, the next
     * fills onlineRatingApiService.
     */
    public final Provider<BalyNetworkOnlineApiService> onlineApiServiceProvider;

    public final Provider<BalyNetworkOnlineRatingApiService> onlineRatingApiServiceProvider;

    /**
     * Yields a SharedPreferencesManager, stored in the field named sharedPreferences.
     */
    public final Provider<SharedPreferencesManager> sharedPreferencesProvider;

    /**
     * Provides the CashAdjustmentData flow that injectCashAdjustmentData assigns.
     */
    public final Provider<MutableSharedFlow<CashAdjustmentData>> cashAdjustmentDataProvider;

    /**
     * Returns FeatureToggles, stored under the field name featureConfigRepository.
     */
    public final Provider<FeatureToggles> featureConfigRepositoryProvider;

    /**
     * Named with its full package, so the ChuckerCollector type needs no import; its value goes to
     * chuckerCollector.
     */
    public final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    /**
     * Read last, so configManagerApi is assigned only after all 21 other fields have been.
     */
    public final Provider<ConfigManagerApi> configManagerApiProvider;

    /**
     * Only stores the references; no provider's get() is called here.
     */
    public DriverMembersInjector(Provider<StatusRepository> statusRepositoryProvider, Provider<OfferRepository> offerRepositoryProvider, Provider<RideStateMachine> stateRepositoryProvider, Provider<BanningRepository> banningRepositoryProvider, Provider<RideRepository> rideRepositoryProvider, Provider<EventManager> eventManagerProvider, Provider<MqttConnection> mqttConnectionProvider, Provider<PollingConnection> pollingConnectionProvider, Provider<MutableSharedFlow<Event>> eventsSubjectProvider, Provider<MutableSharedFlow<EventManagerAction>> eventManagerActionsProvider, Provider<MqttConfigStore> eventManagerRepositoryProvider, Provider<DataStore> postRideDataProvider, Provider<Gson> gsonProvider, Provider<UidHelper> uidHelperProvider, Provider<LocationUtil> locationUtilProvider, Provider<BalyNetworkOnlineApiService> onlineApiServiceProvider, Provider<BalyNetworkOnlineRatingApiService> onlineRatingApiServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesProvider, Provider<MutableSharedFlow<CashAdjustmentData>> cashAdjustmentDataProvider, Provider<FeatureToggles> featureConfigRepositoryProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<ConfigManagerApi> configManagerApiProvider) {
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.banningRepositoryProvider = banningRepositoryProvider;
        this.rideRepositoryProvider = rideRepositoryProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.mqttConnectionProvider = mqttConnectionProvider;
        this.pollingConnectionProvider = pollingConnectionProvider;
        this.eventsSubjectProvider = eventsSubjectProvider;
        this.eventManagerActionsProvider = eventManagerActionsProvider;
        this.eventManagerRepositoryProvider = eventManagerRepositoryProvider;
        this.postRideDataProvider = postRideDataProvider;
        this.gsonProvider = gsonProvider;
        this.uidHelperProvider = uidHelperProvider;
        this.locationUtilProvider = locationUtilProvider;
        this.onlineApiServiceProvider = onlineApiServiceProvider;
        this.onlineRatingApiServiceProvider = onlineRatingApiServiceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.cashAdjustmentDataProvider = cashAdjustmentDataProvider;
        this.featureConfigRepositoryProvider = featureConfigRepositoryProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.configManagerApiProvider = configManagerApiProvider;
    }

    /**
     * Passes its 22 arguments unchanged and in the same order to the constructor; each call
     * returns a new injector.
     */
    public static MembersInjector<OnlineDataProvider> create(
            Provider<StatusRepository> statusRepositoryProvider,
            Provider<OfferRepository> offerRepositoryProvider,
            Provider<RideStateMachine> stateRepositoryProvider,
            Provider<BanningRepository> banningRepositoryProvider,
            Provider<RideRepository> rideRepositoryProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<MqttConnection> mqttConnectionProvider,
            Provider<PollingConnection> pollingConnectionProvider,
            Provider<MutableSharedFlow<Event>> eventsSubjectProvider,
            Provider<MutableSharedFlow<EventManagerAction>> eventManagerActionsProvider,
            Provider<MqttConfigStore> eventManagerRepositoryProvider,
            Provider<DataStore> postRideDataProvider,
            Provider<Gson> gsonProvider,
            Provider<UidHelper> uidHelperProvider,
            Provider<LocationUtil> locationUtilProvider,
            Provider<BalyNetworkOnlineApiService> onlineApiServiceProvider,
            Provider<BalyNetworkOnlineRatingApiService> onlineRatingApiServiceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesProvider,
            Provider<MutableSharedFlow<CashAdjustmentData>> cashAdjustmentDataProvider,
            Provider<FeatureToggles> featureConfigRepositoryProvider,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<ConfigManagerApi> configManagerApiProvider) {
        return new DriverMembersInjector(statusRepositoryProvider, offerRepositoryProvider, stateRepositoryProvider, banningRepositoryProvider, rideRepositoryProvider, eventManagerProvider, mqttConnectionProvider, pollingConnectionProvider, eventsSubjectProvider, eventManagerActionsProvider, eventManagerRepositoryProvider, postRideDataProvider, gsonProvider, uidHelperProvider, locationUtilProvider, onlineApiServiceProvider, onlineRatingApiServiceProvider, sharedPreferencesProvider, cashAdjustmentDataProvider, featureConfigRepositoryProvider, chuckerCollectorProvider, configManagerApiProvider);
    }

    /**
     * Calls each provider's get() once per call and assigns its result at once, in field order; if
     * a get() throws, fields assigned before it keep their new values and later ones keep their
     * old ones. Injecting the same instance again overwrites every field with fresh provider
     * results.
     */
    @Override
    public void injectMembers(OnlineDataProvider instance) {
        injectStatusRepository(instance, statusRepositoryProvider.get());
        injectOfferRepository(instance, offerRepositoryProvider.get());
        injectStateRepository(instance, stateRepositoryProvider.get());
        injectBanningRepository(instance, banningRepositoryProvider.get());
        injectRideRepository(instance, rideRepositoryProvider.get());
        injectEventManager(instance, eventManagerProvider.get());
        injectMqttConnection(instance, mqttConnectionProvider.get());
        injectPollingConnection(instance, pollingConnectionProvider.get());
        injectEventsSubject(instance, eventsSubjectProvider.get());
        injectEventManagerActions(instance, eventManagerActionsProvider.get());
        injectEventManagerRepository(instance, eventManagerRepositoryProvider.get());
        injectPostRideData(instance, postRideDataProvider.get());
        injectGson(instance, gsonProvider.get());
        injectUidHelper(instance, uidHelperProvider.get());
        injectLocationUtil(instance, locationUtilProvider.get());
        injectOnlineApiService(instance, onlineApiServiceProvider.get());
        injectOnlineRatingApiService(instance, onlineRatingApiServiceProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectCashAdjustmentData(instance, cashAdjustmentDataProvider.get());
        injectFeatureConfigRepository(instance, featureConfigRepositoryProvider.get());
        injectChuckerCollector(instance, chuckerCollectorProvider.get());
        injectConfigManagerApi(instance, configManagerApiProvider.get());
    }

    /**
     * Assigns without any check, so passing null clears the field; the other static inject methods
     * work the same way on their own fields.
     */
    public static void injectStatusRepository(OnlineDataProvider instance, StatusRepository statusRepository) {
        instance.statusRepository = statusRepository;
    }

    public static void injectOfferRepository(OnlineDataProvider instance, OfferRepository offerRepository) {
        instance.offerRepository = offerRepository;
    }

    public static void injectStateRepository(OnlineDataProvider instance, RideStateMachine stateRepository) {
        instance.stateRepository = stateRepository;
    }

    public static void injectBanningRepository(OnlineDataProvider instance, BanningRepository banningRepository) {
        instance.banningRepository = banningRepository;
    }

    public static void injectRideRepository(OnlineDataProvider instance, RideRepository rideRepository) {
        instance.rideRepository = rideRepository;
    }

    public static void injectEventManager(OnlineDataProvider instance, EventManager eventManager) {
        instance.eventManager = eventManager;
    }

    public static void injectMqttConnection(OnlineDataProvider instance, MqttConnection mqttConnection) {
        instance.mqttConnection = mqttConnection;
    }

    public static void injectPollingConnection(OnlineDataProvider instance,
                                               PollingConnection pollingConnection) {
        instance.pollingConnection = pollingConnection;
    }

    public static void injectEventsSubject(OnlineDataProvider instance,
                                           MutableSharedFlow<Event> eventsSubject) {
        instance.eventsSubject = eventsSubject;
    }

    public static void injectEventManagerActions(OnlineDataProvider instance,
                                                 MutableSharedFlow<EventManagerAction> eventManagerActions) {
        instance.eventManagerActions = eventManagerActions;
    }

    public static void injectEventManagerRepository(OnlineDataProvider instance,
                                                    MqttConfigStore eventManagerRepository) {
        instance.eventManagerRepository = eventManagerRepository;
    }

    /**
     * The setter only assigns the field.
     */
    public static void injectPostRideData(OnlineDataProvider instance, DataStore postRideData) {
        instance.postRideData = postRideData;
    }

    public static void injectGson(OnlineDataProvider instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectUidHelper(OnlineDataProvider instance, UidHelper uidHelper) {
        instance.uidHelper = uidHelper;
    }

    public static void injectLocationUtil(OnlineDataProvider instance, LocationUtil locationUtil) {
        instance.locationUtil = locationUtil;
    }

    public static void injectOnlineApiService(OnlineDataProvider instance,
                                              BalyNetworkOnlineApiService onlineApiService) {
        instance.onlineApiService = onlineApiService;
    }

    public static void injectOnlineRatingApiService(OnlineDataProvider instance,
                                                    BalyNetworkOnlineRatingApiService onlineRatingApiService) {
        instance.onlineRatingApiService = onlineRatingApiService;
    }

    public static void injectSharedPreferences(OnlineDataProvider instance,
                                               SharedPreferencesManager sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * Receives the same MutableSharedFlow instance that the provider returned, and stores it without wrapping.
     */
    public static void injectCashAdjustmentData(OnlineDataProvider instance,
                                                MutableSharedFlow<CashAdjustmentData> cashAdjustmentData) {
        instance.cashAdjustmentData = cashAdjustmentData;
    }

    public static void injectFeatureConfigRepository(OnlineDataProvider instance,
                                                     FeatureToggles featureConfigRepository) {
        instance.featureConfigRepository = featureConfigRepository;
    }

    public static void injectChuckerCollector(OnlineDataProvider instance,
                                              com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector) {
        instance.chuckerCollector = chuckerCollector;
    }

    public static void injectConfigManagerApi(OnlineDataProvider instance,
                                              ConfigManagerApi configManagerApi) {
        instance.configManagerApi = configManagerApi;
    }
}

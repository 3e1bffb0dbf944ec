/*
 * Dagger members injector that fills the dependency fields of an OnlineInteractor. It holds one
 * Provider per dependency, received in a fixed constructor order that create mirrors.
 * injectMembers resolves the providers and hands each result to a static inject method that
 * assigns one field. Most dependencies are resolved eagerly with get(), the presenter is passed on
 * as a Provider, and two others are wrapped in memoising Lazy instances. Fields and constructor
 * parameters are listed in different orders, so they match by name, not by position.
 */
package app.core;

import cab.snapp.driver.models.actions.LocationConnectivityActions;
import cab.snapp.driver.ride.units.inride.api.InRideActions;
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction;
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions;
import cab.snapp.driver.ride.units.nextride.api.NextRideActions;
import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;
import cab.snapp.driver.ride.units.online.publics.OnlineActions;
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions;
import cab.snapp.driver.ride.units.postride.api.PostRideActions;

import com.google.gson.Gson;

import com.jakewharton.rxrelay2.PublishRelay;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Nothing is resolved at construction time. Providers are queried only inside injectMembers, so
 * building the injector early creates no dependencies.
 */
public final class RideUnitMembersInjector implements MembersInjector<OnlineInteractor> {
    public final Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateFlowProvider;
    public final Provider<AuthRefreshTokenController> authRefreshTokenControllerProvider;
    public final Provider<MutableSharedFlow<CashAdjustmentAction>> cashAdjustmentActionsProvider;
    public final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;
    /**
     * This class has no inject method for this value; injectMembers passes it to
     * BaseInteractorInjector.injectDataProvider.
     */
    public final Provider<OnlineDataProvider> dataProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    /**
     * Typed MqttConfigStore; its value reaches the interactor's eventManagerRepository field.
     */
    public final Provider<MqttConfigStore> eventManagerRepositoryProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<MutableSharedFlow<InRideActions>> inRideActionsProvider;
    public final Provider<MutableSharedFlow<InRideOfferActions>> inRideOfferActionsProvider;
    public final Provider<MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>> inRideOfferBroadcastActionProvider;
    /**
     * inRideRelatedEvents and postRideEvents both are MutableSharedFlow<Pair<String, Object>>, so only
     * their position keeps the two from being swapped.
     */
    public final Provider<MutableSharedFlow<Pair<String, Object>>> inRideRelatedEventsProvider;
    /**
     * This provider is never called directly; injectMembers wraps it in DoubleCheck.lazy.
     */
    public final Provider<InRideSupportManager> inRideSupportRepositoryProvider;
    public final Provider<LocaleManager> localeManagerProvider;
    /**
     * LocaleSelector provider, resolved eagerly and stored as localeHolder.
     */
    public final Provider<LocaleSelector> localeHolderProvider;
    /**
     * locationConnectivityActions is a PublishRelay rather than a MutableSharedFlow. The injector
     * treats both the same way, as opaque values.
     */
    public final Provider<PublishRelay<LocationConnectivityActions>> locationConnectivityActionsProvider;
    public final Provider<LocationUtil> locationUtilProvider;
    public final Provider<MqttConnection> mqttConnectionProvider;
    public final Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider;
    /**
     * The only StateFlow among the flows here; it is injected into the field named nextRideEvents.
     */
    public final Provider<MutableStateFlow<String>> nextRideEventProvider;
    public final Provider<MutableSharedFlow<OfferAction>> offerActionsProvider;
    public final Provider<MutableSharedFlow<OnlineActions>> onlineActionsProvider;
    public final Provider<MutableSharedFlow<PostRideActions>> postRideActionsProvider;
    public final Provider<MutableSharedFlow<Pair<String, Object>>> postRideEventsProvider;
    public final Provider<MutableSharedFlow<PostRideFeedbackActions>> postRideFeedbackActionsProvider;
    public final Provider<MutableSharedFlow<PostRideToRatingAction>> postRideToRatingActionProvider;
    /**
     * Kept as a Provider all the way into the interactor; injectMembers never calls get on it.
     */
    public final Provider<OnlineInteractor.OnlineView> presenterProvider;
    public final Provider<RideOptionEqualityChecker> rideOptionEqualityCheckerProvider;
    public final Provider<PostRideData> rideRatingDataProvider;
    public final Provider<MutableSharedFlow<RideRatingAction>> rideRatingActionsProvider;
    public final Provider<StateProducer<OnlineUiState, OnlineUiEvent>> stateProvider;
    /**
     * Resolved through DoubleCheck.lazy like inRideSupportRepositoryProvider, so the text resolver
     * is created on first use.
     */
    public final Provider<DehkhodaTextResolver<OnlineTexts, RideDehkhodaKeys>> textProvider;

    /**
     * Parameter order is the contract shared with callers and with create. It does not follow the
     * alphabetical field order, and the compiler cannot tell apart parameters of identical type.
     */
    public RideUnitMembersInjector(Provider<OnlineDataProvider> dataProvider, Provider<OnlineInteractor.OnlineView> presenterProvider, Provider<MutableSharedFlow<OfferAction>> offerActionsProvider, Provider<LocationUtil> locationUtilProvider, Provider<MutableSharedFlow<Pair<String, Object>>> inRideRelatedEventsProvider, Provider<MutableStateFlow<String>> nextRideEventProvider, Provider<MutableSharedFlow<InRideActions>> inRideActionsProvider, Provider<MutableSharedFlow<InRideOfferActions>> inRideOfferActionsProvider, Provider<MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>> inRideOfferBroadcastActionProvider, Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider, Provider<PublishRelay<LocationConnectivityActions>> locationConnectivityActionsProvider, Provider<MutableSharedFlow<OnlineActions>> onlineActionsProvider, Provider<Gson> gsonProvider, Provider<InRideSupportManager> inRideSupportRepositoryProvider, Provider<MqttConfigStore> eventManagerRepositoryProvider, Provider<MutableSharedFlow<PostRideActions>> postRideActionsProvider, Provider<MutableSharedFlow<Pair<String, Object>>> postRideEventsProvider, Provider<MutableSharedFlow<PostRideFeedbackActions>> postRideFeedbackActionsProvider, Provider<MutableSharedFlow<CashAdjustmentAction>> cashAdjustmentActionsProvider, Provider<RideOptionEqualityChecker> rideOptionEqualityCheckerProvider, Provider<PostRideData> rideRatingDataProvider, Provider<MutableSharedFlow<PostRideToRatingAction>> postRideToRatingActionProvider, Provider<MutableSharedFlow<RideRatingAction>> rideRatingActionsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateFlowProvider, Provider<MqttConnection> mqttConnectionProvider, Provider<AuthRefreshTokenController> authRefreshTokenControllerProvider, Provider<StateProducer<OnlineUiState, OnlineUiEvent>> stateProvider, Provider<LocaleManager> localeManagerProvider, Provider<LocaleSelector> localeHolderProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<OnlineTexts, RideDehkhodaKeys>> textProvider) {
        // Stores providers only; no provider is called here.
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.offerActionsProvider = offerActionsProvider;
        this.locationUtilProvider = locationUtilProvider;
        this.inRideRelatedEventsProvider = inRideRelatedEventsProvider;
        this.nextRideEventProvider = nextRideEventProvider;
        this.inRideActionsProvider = inRideActionsProvider;
        this.inRideOfferActionsProvider = inRideOfferActionsProvider;
        this.inRideOfferBroadcastActionProvider = inRideOfferBroadcastActionProvider;
        this.nextRideActionsProvider = nextRideActionsProvider;
        this.locationConnectivityActionsProvider = locationConnectivityActionsProvider;
        this.onlineActionsProvider = onlineActionsProvider;
        this.gsonProvider = gsonProvider;
        this.inRideSupportRepositoryProvider = inRideSupportRepositoryProvider;
        this.eventManagerRepositoryProvider = eventManagerRepositoryProvider;
        this.postRideActionsProvider = postRideActionsProvider;
        this.postRideEventsProvider = postRideEventsProvider;
        this.postRideFeedbackActionsProvider = postRideFeedbackActionsProvider;
        this.cashAdjustmentActionsProvider = cashAdjustmentActionsProvider;
        this.rideOptionEqualityCheckerProvider = rideOptionEqualityCheckerProvider;
        this.rideRatingDataProvider = rideRatingDataProvider;
        this.postRideToRatingActionProvider = postRideToRatingActionProvider;
        this.rideRatingActionsProvider = rideRatingActionsProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.acceptancePenaltyStateFlowProvider = acceptancePenaltyStateFlowProvider;
        this.mqttConnectionProvider = mqttConnectionProvider;
        this.authRefreshTokenControllerProvider = authRefreshTokenControllerProvider;
        this.stateProvider = stateProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.localeHolderProvider = localeHolderProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProvider = textProvider;
    }

    /**
     * Static factory that forwards every argument to the constructor in the same order. It adds no
     * caching, so each call yields a new injector.
     */
    public static MembersInjector<OnlineInteractor> create(Provider<OnlineDataProvider> dataProvider, Provider<OnlineInteractor.OnlineView> presenterProvider, Provider<MutableSharedFlow<OfferAction>> offerActionsProvider, Provider<LocationUtil> locationUtilProvider, Provider<MutableSharedFlow<Pair<String, Object>>> inRideRelatedEventsProvider, Provider<MutableStateFlow<String>> nextRideEventProvider, Provider<MutableSharedFlow<InRideActions>> inRideActionsProvider, Provider<MutableSharedFlow<InRideOfferActions>> inRideOfferActionsProvider, Provider<MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>> inRideOfferBroadcastActionProvider, Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider, Provider<PublishRelay<LocationConnectivityActions>> locationConnectivityActionsProvider, Provider<MutableSharedFlow<OnlineActions>> onlineActionsProvider, Provider<Gson> gsonProvider, Provider<InRideSupportManager> inRideSupportRepositoryProvider, Provider<MqttConfigStore> eventManagerRepositoryProvider, Provider<MutableSharedFlow<PostRideActions>> postRideActionsProvider, Provider<MutableSharedFlow<Pair<String, Object>>> postRideEventsProvider, Provider<MutableSharedFlow<PostRideFeedbackActions>> postRideFeedbackActionsProvider, Provider<MutableSharedFlow<CashAdjustmentAction>> cashAdjustmentActionsProvider, Provider<RideOptionEqualityChecker> rideOptionEqualityCheckerProvider, Provider<PostRideData> rideRatingDataProvider, Provider<MutableSharedFlow<PostRideToRatingAction>> postRideToRatingActionProvider, Provider<MutableSharedFlow<RideRatingAction>> rideRatingActionsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<MutableSharedFlow<AcceptancePenaltyState>> acceptancePenaltyStateFlowProvider, Provider<MqttConnection> mqttConnectionProvider, Provider<AuthRefreshTokenController> authRefreshTokenControllerProvider, Provider<StateProducer<OnlineUiState, OnlineUiEvent>> stateProvider, Provider<LocaleManager> localeManagerProvider, Provider<LocaleSelector> localeHolderProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<OnlineTexts, RideDehkhodaKeys>> textProvider) {
        // Arguments are passed straight through in the order of create's own parameters.
        return new RideUnitMembersInjector(dataProvider, presenterProvider, offerActionsProvider, locationUtilProvider, inRideRelatedEventsProvider, nextRideEventProvider, inRideActionsProvider, inRideOfferActionsProvider, inRideOfferBroadcastActionProvider, nextRideActionsProvider, locationConnectivityActionsProvider, onlineActionsProvider, gsonProvider, inRideSupportRepositoryProvider, eventManagerRepositoryProvider, postRideActionsProvider, postRideEventsProvider, postRideFeedbackActionsProvider, cashAdjustmentActionsProvider, rideOptionEqualityCheckerProvider, rideRatingDataProvider, postRideToRatingActionProvider, rideRatingActionsProvider, chuckerCollectorProvider, acceptancePenaltyStateFlowProvider, mqttConnectionProvider, authRefreshTokenControllerProvider, stateProvider, localeManagerProvider, localeHolderProvider, dehkhodaProvider, textProvider);
    }

    /**
     * Resolves and assigns dependencies in constructor order. Each get() happens at injection
     * time, so a provider that builds new objects gives this interactor its own instances, while
     * scoped bindings give shared ones. If a provider throws, the fields assigned before it stay
     * set and the rest are left untouched.
     */
    @Override
    public void injectMembers(OnlineInteractor instance) {
        // The first two dependencies go through BaseInteractorInjector rather than through this
        // class's own static methods.
        BaseInteractorInjector.injectDataProvider(instance, this.dataProvider.get());
        // The presenter Provider is passed unresolved, so no presenter is created during
        // injection.
        BaseInteractorInjector.injectPresenterProvider(instance, this.presenterProvider);
        // From here on, each line resolves one provider and passes the result straight to the
        // matching static method of this class.
        injectOfferActions(instance, this.offerActionsProvider.get());
        injectLocationUtil(instance, this.locationUtilProvider.get());
        injectInRideRelatedEvents(instance, this.inRideRelatedEventsProvider.get());
        injectNextRideEvents(instance, this.nextRideEventProvider.get());
        injectInRideActions(instance, this.inRideActionsProvider.get());
        injectInRideOfferActions(instance, this.inRideOfferActionsProvider.get());
        injectInRideOfferBroadcastAction(instance, this.inRideOfferBroadcastActionProvider.get());
        injectNextRideActions(instance, this.nextRideActionsProvider.get());
        injectLocationConnectivityActions(instance, this.locationConnectivityActionsProvider.get());
        injectOnlineActions(instance, this.onlineActionsProvider.get());
        injectGson(instance, this.gsonProvider.get());
        // DoubleCheck.lazy delays the first get() until the interactor asks for the value, then
        // memoises that result thread-safely.
        injectInRideSupportRepository(instance, DoubleCheck.lazy(this.inRideSupportRepositoryProvider));
        injectEventManagerRepository(instance, this.eventManagerRepositoryProvider.get());
        injectPostRideActions(instance, this.postRideActionsProvider.get());
        injectPostRideEvents(instance, this.postRideEventsProvider.get());
        injectPostRideFeedbackActions(instance, this.postRideFeedbackActionsProvider.get());
        injectCashAdjustmentActions(instance, this.cashAdjustmentActionsProvider.get());
        injectRideOptionEqualityChecker(instance, this.rideOptionEqualityCheckerProvider.get());
        injectRideRatingData(instance, this.rideRatingDataProvider.get());
        injectPostRideToRatingAction(instance, this.postRideToRatingActionProvider.get());
        injectRideRatingActions(instance, this.rideRatingActionsProvider.get());
        injectChuckerCollector(instance, this.chuckerCollectorProvider.get());
        injectAcceptancePenaltyStateFlow(instance, this.acceptancePenaltyStateFlowProvider.get());
        injectMqttConnection(instance, this.mqttConnectionProvider.get());
        injectAuthRefreshTokenController(instance, this.authRefreshTokenControllerProvider.get());
        // Calling get() here hands the interactor a ready StateProducer at injection time.
        injectState(instance, this.stateProvider.get());
        injectLocaleManager(instance, this.localeManagerProvider.get());
        injectLocaleHolder(instance, this.localeHolderProvider.get());
        injectDehkhoda(instance, this.dehkhodaProvider.get());
        // Same delayed, memoised resolution as the support repository; the interactor holds a
        // Lazy, not the resolver.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProvider));
    }

    /**
     * Assigns the field directly with no null check, so a null argument is stored as is. Every
     * inject method below works the same way.
     */
    public static void injectOfferActions(OnlineInteractor instance, MutableSharedFlow<OfferAction> offerActions) {
        instance.offerActions = offerActions;
    }

    /**
     * Being static, this needs no injector instance; only the value passed in is used.
     */
    public static void injectLocationUtil(OnlineInteractor instance, LocationUtil locationUtil) {
        instance.locationUtil = locationUtil;
    }

    /**
     * Shares its parameter type with injectPostRideEvents, so the method name alone decides which
     * interactor field the flow lands in.
     */
    public static void injectInRideRelatedEvents(OnlineInteractor instance, MutableSharedFlow<Pair<String, Object>> inRideRelatedEvents) {
        instance.inRideRelatedEvents = inRideRelatedEvents;
    }

    /**
     * Takes a MutableStateFlow, which always holds a current value, unlike the shared flows
     * injected elsewhere.
     */
    public static void injectNextRideEvents(OnlineInteractor instance, MutableStateFlow<String> nextRideEvents) {
        instance.nextRideEvents = nextRideEvents;
    }

    /**
     * Stores the flow object itself, so every holder of the same instance sees the same emissions
     * as the interactor.
     */
    public static void injectInRideActions(OnlineInteractor instance, MutableSharedFlow<InRideActions> inRideActions) {
        instance.inRideActions = inRideActions;
    }

    /**
     * Carries InRideOfferActions, a different element type from the in-ride actions above, so the
     * compiler catches a mix-up between the two.
     */
    public static void injectInRideOfferActions(OnlineInteractor instance, MutableSharedFlow<InRideOfferActions> inRideOfferActions) {
        instance.inRideOfferActions = inRideOfferActions;
    }

    /**
     * Carries broadcast actions from the inrideoffer package; its element type keeps it from being
     * swapped unnoticed with injectInRideOfferActions.
     */
    public static void injectInRideOfferBroadcastAction(OnlineInteractor instance, MutableSharedFlow<InRideAllotmentNotificationBroadcastAction> inRideOfferBroadcastAction) {
        instance.inRideOfferBroadcastAction = inRideOfferBroadcastAction;
    }

    /**
     * Distinct from injectNextRideEvents: this one carries NextRideActions in a shared flow rather
     * than strings in a state flow.
     */
    public static void injectNextRideActions(OnlineInteractor instance, MutableSharedFlow<NextRideActions> nextRideActions) {
        instance.nextRideActions = nextRideActions;
    }

    /**
     * Accepts the rxrelay2 relay type; the interactor's field must have that same type for this
     * assignment to compile.
     */
    public static void injectLocationConnectivityActions(OnlineInteractor instance, PublishRelay<LocationConnectivityActions> locationConnectivityActions) {
        instance.locationConnectivityActions = locationConnectivityActions;
    }

    public static void injectOnlineActions(OnlineInteractor instance, MutableSharedFlow<OnlineActions> onlineActions) {
        instance.onlineActions = onlineActions;
    }

    /**
     * Receives a resolved Gson instance; whether it is shared with other classes depends on how
     * its provider is bound.
     */
    public static void injectGson(OnlineInteractor instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Expects a Lazy, so a plain value has to be wrapped first, as injectMembers does with
     * DoubleCheck.lazy.
     */
    public static void injectInRideSupportRepository(OnlineInteractor instance, Lazy<InRideSupportManager> inRideSupportRepository) {
        instance.inRideSupportRepository = inRideSupportRepository;
    }

    /**
     * Resolved eagerly in injectMembers, unlike the Lazy-wrapped support repository injected just
     * before it.
     */
    public static void injectEventManagerRepository(OnlineInteractor instance, MqttConfigStore eventManagerRepository) {
        instance.eventManagerRepository = eventManagerRepository;
    }

    /**
     * One of several post-ride flows. Each has its own element type except postRideEvents, which
     * reuses the Pair type.
     */
    public static void injectPostRideActions(OnlineInteractor instance, MutableSharedFlow<PostRideActions> postRideActions) {
        instance.postRideActions = postRideActions;
    }

    /**
     * Pair<String, Object> leaves the payload untyped, so the second element has to be cast
     * wherever it is read.
     */
    public static void injectPostRideEvents(OnlineInteractor instance, MutableSharedFlow<Pair<String, Object>> postRideEvents) {
        instance.postRideEvents = postRideEvents;
    }

    /**
     * The PostRideFeedbackActions element type keeps this flow from being confused with
     * postRideActions at compile time.
     */
    public static void injectPostRideFeedbackActions(OnlineInteractor instance, MutableSharedFlow<PostRideFeedbackActions> postRideFeedbackActions) {
        instance.postRideFeedbackActions = postRideFeedbackActions;
    }

    public static void injectCashAdjustmentActions(OnlineInteractor instance, MutableSharedFlow<CashAdjustmentAction> cashAdjustmentActions) {
        instance.cashAdjustmentActions = cashAdjustmentActions;
    }

    /**
     * A plain collaborator rather than a flow, resolved once per injection like the flows.
     */
    public static void injectRideOptionEqualityChecker(OnlineInteractor instance, RideOptionEqualityChecker rideOptionEqualityChecker) {
        instance.rideOptionEqualityChecker = rideOptionEqualityChecker;
    }

    public static void injectRideRatingData(OnlineInteractor instance, PostRideData rideRatingData) {
        instance.rideRatingData = rideRatingData;
    }

    /**
     * Flow of PostRideToRatingAction, different in type from the RideRatingAction flow injected
     * next.
     */
    public static void injectPostRideToRatingAction(OnlineInteractor instance, MutableSharedFlow<PostRideToRatingAction> postRideToRatingAction) {
        instance.postRideToRatingAction = postRideToRatingAction;
    }

    public static void injectRideRatingActions(OnlineInteractor instance, MutableSharedFlow<RideRatingAction> rideRatingActions) {
        instance.rideRatingActions = rideRatingActions;
    }

    /**
     * Uses the fully qualified ChuckerCollector type, which this class does not import.
     */
    public static void injectChuckerCollector(OnlineInteractor instance, com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector) {
        instance.chuckerCollector = chuckerCollector;
    }

    public static void injectAcceptancePenaltyStateFlow(OnlineInteractor instance, MutableSharedFlow<AcceptancePenaltyState> acceptancePenaltyStateFlow) {
        instance.acceptancePenaltyStateFlow = acceptancePenaltyStateFlow;
    }

    /**
     * Resolved eagerly, so whatever the provider builds exists by the end of injection even if it
     * is never used.
     */
    public static void injectMqttConnection(OnlineInteractor instance, MqttConnection mqttConnection) {
        instance.mqttConnection = mqttConnection;
    }

    /**
     * Resolved eagerly in injectMembers, like the MQTT connection assigned just before it.
     */
    public static void injectAuthRefreshTokenController(OnlineInteractor instance, AuthRefreshTokenController authRefreshTokenController) {
        instance.authRefreshTokenController = authRefreshTokenController;
    }

    public static void injectState(OnlineInteractor instance, StateProducer<OnlineUiState, OnlineUiEvent> state) {
        instance.state = state;
    }

    /**
     * LocaleManager and LocaleSelector are separate types and go to separate fields, one after the
     * other in injectMembers.
     */
    public static void injectLocaleManager(OnlineInteractor instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectLocaleHolder(OnlineInteractor instance, LocaleSelector localeHolder) {
        instance.localeHolder = localeHolder;
    }

    /**
     * Receives the eagerly resolved DehkhodaProvider, while the text resolver typed on the same
     * key classes arrives lazily through injectTextProvider.
     */
    public static void injectDehkhoda(OnlineInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * Last field assigned by injectMembers. It takes a Lazy, so the resolver is built on the
     * interactor's first get().
     */
    public static void injectTextProvider(OnlineInteractor instance, Lazy<DehkhodaTextResolver<OnlineTexts, RideDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }
}

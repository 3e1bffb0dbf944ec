/*
 * Dagger members injector that fills in the dependency fields of an InRideInteractor after it has
 * been built. The constructor and create only store twenty providers, and injectMembers resolves
 * them: the data and presenter providers go through ViewModelMembersInjector, and the other
 * eighteen go through the public static setters below. Most dependencies are fetched when
 * injection runs, but the presenter stays a Provider and the text resolver becomes a Lazy, so the
 * interactor resolves those two only when it asks for them.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import cab.snapp.driver.ride.units.chat.di.RideChatActions;
import cab.snapp.driver.ride.units.inride.api.InRideActions;
import cab.snapp.driver.ride.units.inride.dehkhoda.InRideTexts;
import cab.snapp.driver.ride.units.nextride.api.NextRideActions;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Pair;

public final class InRideMembersInjector implements MembersInjector<InRideInteractor> {
  /**
   * Resolved once per injection and passed to the shared view-model injector rather than assigned
   * here.
   */
  public final Provider<InRideDataProvider> dataProvider;

  /**
   * Handed over unresolved, so no presenter is created during injection.
   */
  public final Provider<InRideInteractor.Presenter> presenterProvider;

  public final Provider<MutableSharedFlow<Pair<String, Object>>> eventsProvider;

  public final Provider<MutableSharedFlow<InRideActions>> inRideActionsProvider;

  /**
   * A state flow, while the other action and event streams here are shared flows.
   */
  public final Provider<MutableStateFlow<String>> nextRideEventsProvider;

  public final Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider;

  public final Provider<PackageManager> packageManagerProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  /**
   * The only provider wrapped in DoubleCheck.lazy before injection, so building the text resolver
   * waits until it is first used.
   */
  public final Provider<DehkhodaTextResolver<InRideTexts, RideDehkhodaKeys>> textProvider;

  /**
   * Boxed Integer that is unboxed into the int parameter of injectMapId, so a null value from this
   * provider throws NullPointerException during injection.
   */
  public final Provider<Integer> mapIdProvider;

  public final Provider<RideOptionEqualityChecker> rideOptionEqualityCheckerProvider;

  public final Provider<MapModule> mapModuleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider;

  public final Provider<MutableSharedFlow<SupportMessageActions>> supportMessageActionsProvider;

  public final Provider<FlowCollector<? super SealedCallState>> inRideEventsFlowCollectorProvider;

  /**
   * Supplies a Flow of RideAction subtypes, not a collector, and it is stored in the interactor
   * field of the same name.
   */
  public final Provider<Flow<? extends RideAction>> inRideActionFlowCollectorProvider;

  public final Provider<FlowCollector<? super ChatAttachEvent>> chatAttachFlowCollectorProvider;

  public final Provider<StateProducer<InRideUIState, RideUiEvent>> stateProvider;

  public final Provider<MutableSharedFlow<NavigationAppSelectedEvent>> inRideNavigationAppSelectActionProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the injector creates no
   * dependencies.
   */
  public InRideMembersInjector(Provider<InRideDataProvider> dataProvider,
      Provider<InRideInteractor.Presenter> presenterProvider,
      Provider<MutableSharedFlow<Pair<String, Object>>> eventsProvider,
      Provider<MutableSharedFlow<InRideActions>> inRideActionsProvider,
      Provider<MutableStateFlow<String>> nextRideEventsProvider,
      Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<InRideTexts, RideDehkhodaKeys>> textProvider,
      Provider<Integer> mapIdProvider, Provider<RideOptionEqualityChecker> rideOptionEqualityCheckerProvider,
      Provider<MapModule> mapModuleProvider, Provider<Context> contextProvider,
      Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider,
      Provider<MutableSharedFlow<SupportMessageActions>> supportMessageActionsProvider,
      Provider<FlowCollector<? super SealedCallState>> inRideEventsFlowCollectorProvider,
      Provider<Flow<? extends RideAction>> inRideActionFlowCollectorProvider,
      Provider<FlowCollector<? super ChatAttachEvent>> chatAttachFlowCollectorProvider,
      Provider<StateProducer<InRideUIState, RideUiEvent>> stateProvider,
      Provider<MutableSharedFlow<NavigationAppSelectedEvent>> inRideNavigationAppSelectActionProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.eventsProvider = eventsProvider;
    this.inRideActionsProvider = inRideActionsProvider;
    this.nextRideEventsProvider = nextRideEventsProvider;
    this.nextRideActionsProvider = nextRideActionsProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProvider = textProvider;
    this.mapIdProvider = mapIdProvider;
    this.rideOptionEqualityCheckerProvider = rideOptionEqualityCheckerProvider;
    this.mapModuleProvider = mapModuleProvider;
    this.contextProvider = contextProvider;
    this.rideChatActionsProvider = rideChatActionsProvider;
    this.supportMessageActionsProvider = supportMessageActionsProvider;
    this.inRideEventsFlowCollectorProvider = inRideEventsFlowCollectorProvider;
    this.inRideActionFlowCollectorProvider = inRideActionFlowCollectorProvider;
    this.chatAttachFlowCollectorProvider = chatAttachFlowCollectorProvider;
    this.stateProvider = stateProvider;
    this.inRideNavigationAppSelectActionProvider = inRideNavigationAppSelectActionProvider;
  }

  /**
   * Static factory equal to the constructor; the twenty providers must come in the same order as
   * the constructor takes them.
   */
  public static MembersInjector<InRideInteractor> create(Provider<InRideDataProvider> dataProvider,
      Provider<InRideInteractor.Presenter> presenterProvider,
      Provider<MutableSharedFlow<Pair<String, Object>>> eventsProvider,
      Provider<MutableSharedFlow<InRideActions>> inRideActionsProvider,
      Provider<MutableStateFlow<String>> nextRideEventsProvider,
      Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<InRideTexts, RideDehkhodaKeys>> textProvider,
      Provider<Integer> mapIdProvider, Provider<RideOptionEqualityChecker> rideOptionEqualityCheckerProvider,
      Provider<MapModule> mapModuleProvider, Provider<Context> contextProvider,
      Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider,
      Provider<MutableSharedFlow<SupportMessageActions>> supportMessageActionsProvider,
      Provider<FlowCollector<? super SealedCallState>> inRideEventsFlowCollectorProvider,
      Provider<Flow<? extends RideAction>> inRideActionFlowCollectorProvider,
      Provider<FlowCollector<? super ChatAttachEvent>> chatAttachFlowCollectorProvider,
      Provider<StateProducer<InRideUIState, RideUiEvent>> stateProvider,
      Provider<MutableSharedFlow<NavigationAppSelectedEvent>> inRideNavigationAppSelectActionProvider) {
    return new InRideMembersInjector(dataProvider, presenterProvider, eventsProvider, inRideActionsProvider, nextRideEventsProvider, nextRideActionsProvider, packageManagerProvider, dehkhodaProvider, textProvider, mapIdProvider, rideOptionEqualityCheckerProvider, mapModuleProvider, contextProvider, rideChatActionsProvider, supportMessageActionsProvider, inRideEventsFlowCollectorProvider, inRideActionFlowCollectorProvider, chatAttachFlowCollectorProvider, stateProvider, inRideNavigationAppSelectActionProvider);
  }

  /**
   * Sets every dependency on an interactor that already exists. The two base-class fields are set
   * first, then the interactor's own eighteen fields. Each call to injectMembers asks every
   * provider again, so injecting twice may assign the same or new instances, depending on how each
   * binding is scoped.
   */
  @Override
  public void injectMembers(InRideInteractor instance) {
    ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
    // The Provider itself is stored, not a presenter, so the interactor decides when to obtain
    // one.
    ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectEvents(instance, eventsProvider.get());
    injectInRideActions(instance, inRideActionsProvider.get());
    injectNextRideEvents(instance, nextRideEventsProvider.get());
    injectNextRideActions(instance, nextRideActionsProvider.get());
    injectPackageManager(instance, packageManagerProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // DoubleCheck.lazy creates the resolver on the first get() call and returns that same instance
    // on later calls to the same Lazy.
    injectTextProvider(instance, DoubleCheck.lazy(textProvider));
    // The Integer is unboxed at this point, before the field is assigned.
    injectMapId(instance, mapIdProvider.get());
    injectRideOptionEqualityChecker(instance, rideOptionEqualityCheckerProvider.get());
    injectMapModule(instance, mapModuleProvider.get());
    injectContext(instance, contextProvider.get());
    injectRideChatActions(instance, rideChatActionsProvider.get());
    injectSupportMessageActions(instance, supportMessageActionsProvider.get());
    injectInRideEventsFlowCollector(instance, inRideEventsFlowCollectorProvider.get());
    injectInRideActionFlowCollector(instance, inRideActionFlowCollectorProvider.get());
    injectChatAttachFlowCollector(instance, chatAttachFlowCollectorProvider.get());
    injectState(instance, stateProvider.get());
    // Last assignment; if a provider earlier in the sequence throws, the fields after it stay
    // unset.
    injectInRideNavigationAppSelectAction(instance, inRideNavigationAppSelectActionProvider.get());
  }

  /**
   * Each static setter writes one field directly, with no null check or copy, and other generated
   * code can call it to inject that single field.
   */
  public static void injectEvents(InRideInteractor instance,
      MutableSharedFlow<Pair<String, Object>> events) {
    instance.events = events;
  }

  public static void injectInRideActions(InRideInteractor instance,
      MutableSharedFlow<InRideActions> inRideActions) {
    instance.inRideActions = inRideActions;
  }

  public static void injectNextRideEvents(InRideInteractor instance,
      MutableStateFlow<String> nextRideEvents) {
    instance.nextRideEvents = nextRideEvents;
  }

  public static void injectNextRideActions(InRideInteractor instance,
      MutableSharedFlow<NextRideActions> nextRideActions) {
    instance.nextRideActions = nextRideActions;
  }

  public static void injectPackageManager(InRideInteractor instance, PackageManager packageManager) {
    instance.packageManager = packageManager;
  }

  public static void injectDehkhoda(InRideInteractor instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  /**
   * Stores the Lazy, not the resolver; the resolver is built only when the interactor calls get()
   * on it.
   */
  public static void injectTextProvider(InRideInteractor instance,
      Lazy<DehkhodaTextResolver<InRideTexts, RideDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }

  @Named("dashboardMapResId")
  public static void injectMapId(InRideInteractor instance, int mapId) {
    instance.mapId = mapId;
  }

  public static void injectRideOptionEqualityChecker(InRideInteractor instance,
      RideOptionEqualityChecker rideOptionEqualityChecker) {
    instance.rideOptionEqualityChecker = rideOptionEqualityChecker;
  }

  public static void injectMapModule(InRideInteractor instance, MapModule mapModule) {
    instance.mapModule = mapModule;
  }

  public static void injectContext(InRideInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectRideChatActions(InRideInteractor instance,
      MutableSharedFlow<RideChatActions> rideChatActions) {
    instance.rideChatActions = rideChatActions;
  }

  public static void injectSupportMessageActions(InRideInteractor instance,
      MutableSharedFlow<SupportMessageActions> supportMessageActions) {
    instance.supportMessageActions = supportMessageActions;
  }

  public static void injectInRideEventsFlowCollector(InRideInteractor instance,
      FlowCollector<? super SealedCallState> inRideEventsFlowCollector) {
    instance.inRideEventsFlowCollector = inRideEventsFlowCollector;
  }

  /**
   * Takes a Flow even though the field name ends in Collector; the parameter type has to match the
   * field as declared on the interactor.
   */
  public static void injectInRideActionFlowCollector(InRideInteractor instance,
      Flow<? extends RideAction> inRideActionFlowCollector) {
    instance.inRideActionFlowCollector = inRideActionFlowCollector;
  }

  public static void injectChatAttachFlowCollector(InRideInteractor instance,
      FlowCollector<? super ChatAttachEvent> chatAttachFlowCollector) {
    instance.chatAttachFlowCollector = chatAttachFlowCollector;
  }

  /**
   * The state producer pairs the in-ride UI state type with the ride UI event type.
   */
  public static void injectState(InRideInteractor instance,
      StateProducer<InRideUIState, RideUiEvent> state) {
    instance.state = state;
  }

  public static void injectInRideNavigationAppSelectAction(InRideInteractor instance,
      MutableSharedFlow<NavigationAppSelectedEvent> inRideNavigationAppSelectAction) {
    instance.inRideNavigationAppSelectAction = inRideNavigationAppSelectAction;
  }
}

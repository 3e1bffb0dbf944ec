/*
 * Dagger members injector for RideHistoryInteractor with eight providers. injectMembers sets the
 * data and view providers through CallPresenterInjector. It then resolves the menu actions flow,
 * the ride details relay, the history info relay, the state producer and the Dehkhoda provider
 * once each, and wraps the text resolver provider in a lazy. Each static inject method writes one
 * interactor field and can be used apart from injectMembers.
 */
package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys;
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions;
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RideHistoryMembersInjector implements MembersInjector<RideHistoryInteractor> {
  public final Provider<RideHistoryApiHolder> dataProvider;

  /**
   * Passed through without calling get, so no view is built while injecting.
   */
  public final Provider<RideHistoryInteractor.RideHistoryView> presenterProvider;

  public final Provider<MutableSharedFlow<MenuUnitsActions>> rideHistoryActionsProvider;

  public final Provider<PublishRelay<RideDetailsActions>> rideDetailsActionsProvider;

  /**
   * A BehaviorRelay, unlike the PublishRelay above, replays its latest value to new subscribers.
   */
  public final Provider<BehaviorRelay<RideHistoryInfo>> rideHistoryInfoProvider;

  /**
   * State producer keyed by the history UI state and its events.
   */
  public final Provider<StateProducer<RideHistoryUiState, RideHistoryEvent>> stateProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  public final Provider<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>> textProviderProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public RideHistoryMembersInjector(Provider<RideHistoryApiHolder> dataProvider,
      Provider<RideHistoryInteractor.RideHistoryView> presenterProvider,
      Provider<MutableSharedFlow<MenuUnitsActions>> rideHistoryActionsProvider,
      Provider<PublishRelay<RideDetailsActions>> rideDetailsActionsProvider,
      Provider<BehaviorRelay<RideHistoryInfo>> rideHistoryInfoProvider,
      Provider<StateProducer<RideHistoryUiState, RideHistoryEvent>> stateProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>> textProviderProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.rideHistoryActionsProvider = rideHistoryActionsProvider;
    this.rideDetailsActionsProvider = rideDetailsActionsProvider;
    this.rideHistoryInfoProvider = rideHistoryInfoProvider;
    this.stateProvider = stateProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderProvider = textProviderProvider;
  }

  /**
   * Factory method that forwards its arguments to the constructor.
   */
  public static MembersInjector<RideHistoryInteractor> create(
      Provider<RideHistoryApiHolder> dataProvider, Provider<RideHistoryInteractor.RideHistoryView> presenterProvider,
      Provider<MutableSharedFlow<MenuUnitsActions>> rideHistoryActionsProvider,
      Provider<PublishRelay<RideDetailsActions>> rideDetailsActionsProvider,
      Provider<BehaviorRelay<RideHistoryInfo>> rideHistoryInfoProvider,
      Provider<StateProducer<RideHistoryUiState, RideHistoryEvent>> stateProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>> textProviderProvider) {
    return new RideHistoryMembersInjector(dataProvider, presenterProvider, rideHistoryActionsProvider, rideDetailsActionsProvider, rideHistoryInfoProvider, stateProvider, dehkhodaProvider, textProviderProvider);
  }

  @Override
  public void injectMembers(RideHistoryInteractor instance) {
    // CallPresenterInjector sets the two fields that both ride injectors share, and it runs before
    // the others.
    CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
    CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
    // Injection follows the field order, so a provider that throws leaves every later field unset.
    injectRideHistoryActions(instance, rideHistoryActionsProvider.get());
    injectRideDetailsActions(instance, rideDetailsActionsProvider.get());
    injectRideHistoryInfo(instance, rideHistoryInfoProvider.get());
    injectState(instance, stateProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // The text resolver is built on the first Lazy.get, and DoubleCheck caches it for later calls.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
  }

  public static void injectRideHistoryActions(RideHistoryInteractor instance,
      MutableSharedFlow<MenuUnitsActions> rideHistoryActions) {
    // No null check; the value is stored as given.
    instance.rideHistoryActions = rideHistoryActions;
  }

  public static void injectRideDetailsActions(RideHistoryInteractor instance,
      PublishRelay<RideDetailsActions> rideDetailsActions) {
    instance.rideDetailsActions = rideDetailsActions;
  }

  public static void injectRideHistoryInfo(RideHistoryInteractor instance,
      BehaviorRelay<RideHistoryInfo> rideHistoryInfo) {
    instance.rideHistoryInfo = rideHistoryInfo;
  }

  public static void injectState(RideHistoryInteractor instance,
      StateProducer<RideHistoryUiState, RideHistoryEvent> state) {
    instance.state = state;
  }

  public static void injectDehkhoda(RideHistoryInteractor instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectTextProvider(RideHistoryInteractor instance,
      Lazy<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>> textProvider) {
    // Stores the Lazy wrapper, not a resolver.
    instance.textProvider = textProvider;
  }
}

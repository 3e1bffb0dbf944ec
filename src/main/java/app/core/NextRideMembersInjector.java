/*
 * Fills a NextRidePresenter's injectable fields from seven providers that are held as fields. The
 * static create method and the constructor only store the providers. Each injectMembers call
 * resolves five of them at once, hands the view provider over unresolved, and wraps the text
 * resolver provider in a caching Lazy. The first two assignments go through
 * CallPresenterInjector's static helpers. The remaining ones use this class's own static inject
 * methods, which also work on their own with any presenter and value.
 */
package app.core;

import cab.snapp.driver.ride.units.nextride.api.NextRideActions;
import cab.snapp.driver.ride.units.nextride.dehkhoda.NextRideTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NextRideMembersInjector implements MembersInjector<NextRidePresenter> {
   public final Provider<NextRideDataProvider> dataProvider;
   public final Provider<NextRidePresenter.NextRideView> presenterProvider;
   public final Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider;
   public final Provider<MutableStateFlow<String>> nextRideEventsProvider;
   public final Provider<StateProducer<NextRideUiState, NextRideEvent>> stateProvider;
   public final Provider<DehkhodaProvider> dehkhodaProvider;
   public final Provider<DehkhodaTextResolver<NextRideTexts, RideDehkhodaKeys>> textProviderProvider;

   /**
    * Only stores the providers. Nothing is resolved until injectMembers runs, so building the
    * injector has no side effects on the object graph.
    */
   public NextRideMembersInjector(Provider<NextRideDataProvider> dataProvider, Provider<NextRidePresenter.NextRideView> presenterProvider, Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider, Provider<MutableStateFlow<String>> nextRideEventsProvider, Provider<StateProducer<NextRideUiState, NextRideEvent>> stateProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<NextRideTexts, RideDehkhodaKeys>> textProviderProvider) {
      this.dataProvider = dataProvider;
      this.presenterProvider = presenterProvider;
      this.nextRideActionsProvider = nextRideActionsProvider;
      this.nextRideEventsProvider = nextRideEventsProvider;
      this.stateProvider = stateProvider;
      this.dehkhodaProvider = dehkhodaProvider;
      this.textProviderProvider = textProviderProvider;
   }

   /**
    * Static entry point that is equivalent to the constructor. It keeps no cache, so every call
    * returns a fresh injector over the same providers.
    */
   public static MembersInjector<NextRidePresenter> create(Provider<NextRideDataProvider> dataProvider, Provider<NextRidePresenter.NextRideView> presenterProvider, Provider<MutableSharedFlow<NextRideActions>> nextRideActionsProvider, Provider<MutableStateFlow<String>> nextRideEventsProvider, Provider<StateProducer<NextRideUiState, NextRideEvent>> stateProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<NextRideTexts, RideDehkhodaKeys>> textProviderProvider) {
      return new NextRideMembersInjector(dataProvider, presenterProvider, nextRideActionsProvider, nextRideEventsProvider, stateProvider, dehkhodaProvider, textProviderProvider);
   }

   public static void injectDehkhoda(NextRidePresenter instance, DehkhodaProvider dehkhoda) {
      instance.dehkhoda = dehkhoda;
   }

   public static void injectNextRideActions(NextRidePresenter instance, MutableSharedFlow<NextRideActions> nextRideActions) {
      instance.nextRideActions = nextRideActions;
   }

   public static void injectNextRideEvents(NextRidePresenter instance, MutableStateFlow<String> nextRideEvents) {
      instance.nextRideEvents = nextRideEvents;
   }

   public static void injectState(NextRidePresenter instance, StateProducer<NextRideUiState, NextRideEvent> state) {
      instance.state = state;
   }

   /**
    * Takes a Lazy rather than a resolver, so the presenter decides when, or whether, the text
    * resolver is built.
    */
   public static void injectTextProvider(NextRidePresenter instance, Lazy<DehkhodaTextResolver<NextRideTexts, RideDehkhodaKeys>> textProvider) {
      instance.textProvider = textProvider;
   }

   @Override
   public void injectMembers(NextRidePresenter instance) {
      // The data provider and view provider fields are assigned through CallPresenterInjector. The
      // fields it sets are not declared in this class.
      CallPresenterInjector.injectDataProvider(instance, this.dataProvider.get());
      // The Provider itself is passed, not its get() result, so the view is looked up only when
      // the presenter asks for it.
      CallPresenterInjector.injectPresenterProvider(instance, this.presenterProvider);
      injectNextRideActions(instance, this.nextRideActionsProvider.get());
      injectNextRideEvents(instance, this.nextRideEventsProvider.get());
      injectState(instance, this.stateProvider.get());
      injectDehkhoda(instance, this.dehkhodaProvider.get());
      // DoubleCheck.lazy defers textProviderProvider.get() until the first Lazy.get() and then
      // caches that instance. Later calls on the same Lazy return it without touching the provider
      // again.
      injectTextProvider(instance, DoubleCheck.lazy(this.textProviderProvider));
   }
}

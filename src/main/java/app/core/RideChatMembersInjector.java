/*
 * Dagger members injector that fills the dependency fields of a RideChatPresenter from eleven
 * providers. injectMembers pulls one value from most providers on each call and assigns it through
 * a static inject method. The view provider is passed as the provider itself, and the text
 * resolver is wrapped so that it is made only when first used. The static inject methods write the
 * presenter's fields directly and can also be called on their own.
 */
package app.core;

import cab.snapp.driver.ride.units.chat.di.RideChatActions;
import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RideChatMembersInjector implements MembersInjector<RideChatPresenter> {
  public final Provider<RideChatDataProvider> dataProvider;

  /**
   * Handed to the presenter as a Provider without calling get, so no view is created during
   * injection.
   */
  public final Provider<RideChatPresenter.RideChatView> presenterProvider;

  public final Provider<Cheetah> cheetahProvider;

  public final Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider;

  public final Provider<RideStateMachine> stateRepositoryProvider;

  /**
   * Flow of predefined message clicks, each paired as an Integer with a String.
   */
  public final Provider<MutableSharedFlow<Pair<Integer, String>>> messagePredefineItemClickProvider;

  public final Provider<MutableSharedFlow<String>> sendButtonClickProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  /**
   * State producer for the chat screen, typed by screen state and chat action.
   */
  public final Provider<StateProducer<RideChatScreenState, RideChatAction>> uiStateProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  public final Provider<DehkhodaTextResolver<RideChatScreenTexts, RideDehkhodaKeys>> textProviderProvider;

  /**
   * Stores the eleven providers without calling them; nothing is resolved until injectMembers
   * runs.
   */
  public RideChatMembersInjector(Provider<RideChatDataProvider> dataProvider,
      Provider<RideChatPresenter.RideChatView> presenterProvider, Provider<Cheetah> cheetahProvider,
      Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider,
      Provider<RideStateMachine> stateRepositoryProvider,
      Provider<MutableSharedFlow<Pair<Integer, String>>> messagePredefineItemClickProvider,
      Provider<MutableSharedFlow<String>> sendButtonClickProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<StateProducer<RideChatScreenState, RideChatAction>> uiStateProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<RideChatScreenTexts, RideDehkhodaKeys>> textProviderProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.cheetahProvider = cheetahProvider;
    this.rideChatActionsProvider = rideChatActionsProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.messagePredefineItemClickProvider = messagePredefineItemClickProvider;
    this.sendButtonClickProvider = sendButtonClickProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.uiStateProvider = uiStateProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderProvider = textProviderProvider;
  }

  /**
   * Builds a new injector on each call, passing the arguments to the constructor in the same
   * order.
   */
  public static MembersInjector<RideChatPresenter> create(
      Provider<RideChatDataProvider> dataProvider, Provider<RideChatPresenter.RideChatView> presenterProvider,
      Provider<Cheetah> cheetahProvider,
      Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider,
      Provider<RideStateMachine> stateRepositoryProvider,
      Provider<MutableSharedFlow<Pair<Integer, String>>> messagePredefineItemClickProvider,
      Provider<MutableSharedFlow<String>> sendButtonClickProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<StateProducer<RideChatScreenState, RideChatAction>> uiStateProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<RideChatScreenTexts, RideDehkhodaKeys>> textProviderProvider) {
    return new RideChatMembersInjector(dataProvider, presenterProvider, cheetahProvider, rideChatActionsProvider, stateRepositoryProvider, messagePredefineItemClickProvider, sendButtonClickProvider, rideRepositoryProvider, uiStateProvider, dehkhodaProvider, textProviderProvider);
  }

  /**
   * Fields are set in the order below, so an exception from any provider stops injection and
   * leaves every later field unset.
   */
  @Override
  public void injectMembers(RideChatPresenter instance) {
    // CallPresenterInjector sets the data provider and view provider before the chat-specific
    // fields; both ride injectors use it for these two.
    CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
    CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
    // Each of these get calls runs once per injectMembers call; whether it returns a new object is
    // up to the provider.
    injectCheetah(instance, cheetahProvider.get());
    injectRideChatActions(instance, rideChatActionsProvider.get());
    injectStateRepository(instance, stateRepositoryProvider.get());
    injectMessagePredefineItemClick(instance, messagePredefineItemClickProvider.get());
    injectSendButtonClick(instance, sendButtonClickProvider.get());
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectUiState(instance, uiStateProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // DoubleCheck.lazy wraps the provider so the resolver is created on the first Lazy.get and the
    // same instance is returned afterwards.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
  }

  /**
   * Plain field writes with no null checks; a null from a provider is stored as is.
   */
  public static void injectCheetah(RideChatPresenter instance, Cheetah cheetah) {
    instance.cheetah = cheetah;
  }

  public static void injectRideChatActions(RideChatPresenter instance,
      MutableSharedFlow<RideChatActions> rideChatActions) {
    instance.rideChatActions = rideChatActions;
  }

  public static void injectStateRepository(RideChatPresenter instance,
      RideStateMachine stateRepository) {
    instance.stateRepository = stateRepository;
  }

  public static void injectMessagePredefineItemClick(RideChatPresenter instance,
      MutableSharedFlow<Pair<Integer, String>> messagePredefineItemClick) {
    instance.messagePredefineItemClick = messagePredefineItemClick;
  }

  public static void injectSendButtonClick(RideChatPresenter instance,
      MutableSharedFlow<String> sendButtonClick) {
    instance.sendButtonClick = sendButtonClick;
  }

  public static void injectRideRepository(RideChatPresenter instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  public static void injectUiState(RideChatPresenter instance,
      StateProducer<RideChatScreenState, RideChatAction> uiState) {
    instance.uiState = uiState;
  }

  public static void injectDehkhoda(RideChatPresenter instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  /**
   * Takes the Lazy itself, so the presenter decides when the resolver is built.
   */
  public static void injectTextProvider(RideChatPresenter instance,
      Lazy<DehkhodaTextResolver<RideChatScreenTexts, RideDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }
}

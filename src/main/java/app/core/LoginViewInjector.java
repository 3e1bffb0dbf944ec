/*
 * Dagger members injector that fills the injectable fields of an OtpInteractor from thirteen
 * providers. injectMembers resolves most providers immediately, in the order written, and writes
 * each result into the interactor. Some fields are set by direct assignment and the rest through
 * the public static inject methods, which also let a caller set a single field by hand. Two
 * dependencies are not resolved at injection time: the presenter provider itself is stored so the
 * interactor resolves it on demand, and the text resolver is wrapped in a lazy holder.
 */
package app.core;

import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys;
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;


public final class LoginViewInjector implements MembersInjector<OtpInteractor> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks them again;
   * whether that yields new objects depends on each provider.
   */
  public final Provider<OtpDataProvider> dataProvider;

  public final Provider<OtpInteractor.OtpComposeHost> presenterFactory;

  public final Provider<LoginDataLayer> loginDataLayer;

  public final Provider<ActivityWrapper> activityWrapper;

  public final Provider<MutableSharedFlow<LoggedOutActions>> loggedOutActions;

  public final Provider<AccountManager2> accountManager;

  public final Provider<Startable> smsRetrieverWrapper;

  public final Provider<StateProducer<OtpViewState, LoginAction>> state;

  public final Provider<AppCheckFetcher> appCheckFetcher;

  public final Provider<EndpointPrefs> dynamicEndpointsManager;

  public final Provider<OtpTimeManager> otpTimeManager;

  public final Provider<DehkhodaProvider> dehkhoda;

  public final Provider<DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys>> textProvider;

  /**
   * Only stores the providers without calling any of them, so nothing is resolved until
   * injectMembers runs.
   */
  public LoginViewInjector(
          Provider<OtpDataProvider> dataProvider,
          Provider<OtpInteractor.OtpComposeHost> presenterFactory,
          Provider<LoginDataLayer> loginDataLayer,
          Provider<ActivityWrapper> activityWrapper,
          Provider<MutableSharedFlow<LoggedOutActions>> loggedOutActions,
          Provider<AccountManager2> accountManager,
          Provider<Startable> smsRetrieverWrapper,
          Provider<StateProducer<OtpViewState, LoginAction>> state,
          Provider<AppCheckFetcher> appCheckFetcher,
          Provider<EndpointPrefs> dynamicEndpointsManager,
          Provider<OtpTimeManager> otpTimeManager,
          Provider<DehkhodaProvider> dehkhoda,
          Provider<DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys>> textProvider) {
    this.dataProvider = dataProvider;
    this.presenterFactory = presenterFactory;
    this.loginDataLayer = loginDataLayer;
    this.activityWrapper = activityWrapper;
    this.loggedOutActions = loggedOutActions;
    this.accountManager = accountManager;
    this.smsRetrieverWrapper = smsRetrieverWrapper;
    this.state = state;
    this.appCheckFetcher = appCheckFetcher;
    this.dynamicEndpointsManager = dynamicEndpointsManager;
    this.otpTimeManager = otpTimeManager;
    this.dehkhoda = dehkhoda;
    this.textProvider = textProvider;
  }

  /**
   * Builds a new injector on every call; no instance is cached here.
   */
  public static MembersInjector<OtpInteractor> create(
          Provider<OtpDataProvider> dataProvider,
          Provider<OtpInteractor.OtpComposeHost> presenterFactory,
          Provider<LoginDataLayer> loginDataLayer,
          Provider<ActivityWrapper> activityWrapper,
          Provider<MutableSharedFlow<LoggedOutActions>> loggedOutActions,
          Provider<AccountManager2> accountManager,
          Provider<Startable> smsRetrieverWrapper,
          Provider<StateProducer<OtpViewState, LoginAction>> state,
          Provider<AppCheckFetcher> appCheckFetcher,
          Provider<EndpointPrefs> dynamicEndpointsManager,
          Provider<OtpTimeManager> otpTimeManager,
          Provider<DehkhodaProvider> dehkhoda,
          Provider<DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys>> textProvider) {
    return new LoginViewInjector(
       dataProvider,
       presenterFactory,
       loginDataLayer,
       activityWrapper,
       loggedOutActions,
       accountManager,
       smsRetrieverWrapper,
       state,
       appCheckFetcher,
       dynamicEndpointsManager,
       otpTimeManager,
       dehkhoda,
       textProvider);
  }

  @Override
  public void injectMembers(OtpInteractor instance) {
    // Each get() runs now, in this order, so a provider that throws stops injection and leaves
    // every later field of the interactor unset.
    instance.dataProvider = dataProvider.get();
    // The Provider itself is assigned, not a value from it, so each presenter is obtained whenever
    // the interactor calls get() on it.
    instance.presenterProvider = presenterFactory;
    injectLoginDataLayer(instance, loginDataLayer.get());
    injectActivityWrapper(instance, activityWrapper.get());
    injectLoggedOutActions(instance, loggedOutActions.get());
    injectAccountManager(instance, accountManager.get());
    injectSmsRetrieverWrapper(instance, smsRetrieverWrapper.get());
    injectState(instance, state.get());
    injectAppCheckFetcher(instance, appCheckFetcher.get());
    injectDynamicEndpointsManager(instance, dynamicEndpointsManager.get());
    injectOtpTimeManager(instance, otpTimeManager.get());
    injectDehkhoda(instance, dehkhoda.get());
    // DoubleCheck.lazy defers the first textProvider.get() until the Lazy is read, then caches
    // that single value for this interactor using double-checked locking.
    injectTextProvider(instance, DoubleCheck.lazy(textProvider));
  }

  /**
   * Each static inject method writes exactly one field directly, so the matching OtpInteractor
   * fields must be accessible from package app.core.
   */
  public static void injectLoginDataLayer(OtpInteractor instance, LoginDataLayer loginDataLayer) {
    instance.loginDataLayer = loginDataLayer;
  }

  public static void injectActivityWrapper(OtpInteractor instance, ActivityWrapper activityWrapper) {
    instance.activityWrapper = activityWrapper;
  }

  public static void injectLoggedOutActions(OtpInteractor instance,
      MutableSharedFlow<LoggedOutActions> loggedOutActions) {
    instance.loggedOutActions = loggedOutActions;
  }

  public static void injectAccountManager(OtpInteractor instance,
      AccountManager2 accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSmsRetrieverWrapper(OtpInteractor instance,
                                               Startable smsRetrieverWrapper) {
    instance.smsRetrieverWrapper = smsRetrieverWrapper;
  }

  public static void injectState(OtpInteractor instance,
      StateProducer<OtpViewState, LoginAction> state) {
    instance.state = state;
  }

  public static void injectAppCheckFetcher(OtpInteractor instance,
      AppCheckFetcher appCheckFetcher) {
    instance.appCheckFetcher = appCheckFetcher;
  }

  public static void injectDynamicEndpointsManager(OtpInteractor instance,
                                                   EndpointPrefs dynamicEndpointsManager) {
    instance.dynamicEndpointsManager = dynamicEndpointsManager;
  }

  public static void injectOtpTimeManager(OtpInteractor instance,
      OtpTimeManager otpTimeManager) {
    instance.otpTimeManager = otpTimeManager;
  }

  public static void injectDehkhoda(OtpInteractor instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  /**
   * Takes a Lazy rather than a resolved value, so code calling this method directly must supply
   * its own Lazy wrapper.
   */
  public static void injectTextProvider(
      OtpInteractor instance,
      Lazy<DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }
}

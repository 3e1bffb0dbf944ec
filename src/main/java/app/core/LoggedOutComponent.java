/*
 * Dagger component for the logged-out screen. The factory null-checks its inputs and builds
 * LoggedOutComponentImpl, whose initialize wires providers for the presenter, state producer,
 * Dehkhoda text, OTP objects and router from the fragment, UI state, parent dependencies and
 * locale component. Most accessors pass through to the parent or locale component, while
 * otpDehkhoda and router return cached instances. The Inject methods fill fields on a fragment or
 * a data provider.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys;
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts;
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LoggedOutComponent {
  private LoggedOutComponent() {
  }

  /**
   * Each call returns a new factory, which holds no state.
   */
  public static AppComponent4.Factory factory() {
    return new ComponentFactory();
  }

  public static final class ComponentFactory implements AppComponent4.Factory {
    private ComponentFactory() {
    }

    @Override
    public AppComponent4 create(LoggedOutFragment fragment, LoggedOutUiState uiState,
        LoggedOutDependencies loggedOutDependencies, AppHost parentDependencies,
        AppComponent7 localeComponent) {
      // Each check throws on null, so a missing input fails here instead of later inside a
      // provider.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(uiState);
      Preconditions.checkNotNull(loggedOutDependencies);
      Preconditions.checkNotNull(parentDependencies);
      Preconditions.checkNotNull(localeComponent);
      return new LoggedOutComponentImpl(loggedOutDependencies, localeComponent, fragment, uiState);
    }
  }

  public static final class LoggedOutComponentImpl implements AppComponent4 {
    public final LoggedOutDependencies parentComponent;

    public final AppComponent7 localeComponent;

    public Provider<ComposableHolders> provideComposableHolderProvider;

    public Provider<LoggedOutFragment> loggedOutViewProvider;

    public Provider<LoggedOutFragment.LoggedOutView> loggedOutPresenterProvider;

    public Provider<StateProducer<LoggedOutUiState, LocaleEvent>> providerLoggedOutStateProducerProvider;

    public Provider<DehkhodaContainer> dehkhodaContainerProvider;

    public Provider<String> providesTagProvider;

    public Provider<DehkhodaProvider> provideOtpDehkhodaProvider;

    public Provider<DehkhodaTextResolver<LoggedOutTexts, AuthDehkhodaKeys>> provideTextProvider;

    public Provider<AppComponent4> loggedOutComponentImplProvider;

    public Provider<LoggedOutRouter> provideRouterProvider;

    public LoggedOutComponentImpl(LoggedOutDependencies parentComponentParam,
        AppComponent7 localeComponentParam, LoggedOutFragment fragmentParam,
        LoggedOutUiState uiStateParam) {
      this.parentComponent = parentComponentParam;
      this.localeComponent = localeComponentParam;
      initialize(parentComponentParam, localeComponentParam, fragmentParam, uiStateParam);
    }

    private void initialize(final LoggedOutDependencies parentComponentParam,
        final AppComponent7 localeComponentParam, final LoggedOutFragment fragmentParam,
        final LoggedOutUiState uiStateParam) {
      // The lambdas below read the provider fields only when get() runs, so each value is built on
      // first request rather than here; DoubleCheck.provider then returns that same instance for
      // this component.
      this.provideComposableHolderProvider = DoubleCheck.provider(AuthLoggedOutModule::composableHolders);
      // InstanceFactory wraps the given fragment so every get() returns that same object.
      this.loggedOutViewProvider = InstanceFactory.create(fragmentParam);
      // Not wrapped in DoubleCheck, so each get() builds a new presenter contract from the cached
      // composable holders and the same fragment.
      this.loggedOutPresenterProvider = () -> AuthLoggedOutModule.presenterContract(provideComposableHolderProvider.get(), loggedOutViewProvider.get());
      // The state producer is cached, so the fragment and any other caller of get() share one
      // producer seeded with uiStateParam.
      this.providerLoggedOutStateProducerProvider = DoubleCheck.provider(() -> AuthLoggedOutModule.stateProducer(uiStateParam, loggedOutViewProvider.get()));
      this.dehkhodaContainerProvider = new DehkhodaContainerProvider(parentComponentParam);
      this.providesTagProvider = DoubleCheck.provider(AuthLoggedOutModule::provideFeatureTag);
      this.provideOtpDehkhodaProvider = DoubleCheck.provider(() -> AuthLoggedOutModule.provideDehkhoda(dehkhodaContainerProvider.get(), providesTagProvider.get(), loggedOutViewProvider.get()));
      this.provideTextProvider = DoubleCheck.provider(() -> AuthLoggedOutModule.provideTextProvider(loggedOutViewProvider.get()));
      // Wrapping this lets the router receive the component that builds it.
      this.loggedOutComponentImplProvider = InstanceFactory.create(this);
      // Local adapter captured by the router lambda; it asks the locale component for a
      // NetworkLocaleProvider on each get(), but the cached router lambda runs only once.
      final LocaleProvider localeProvider = new LocaleProvider(localeComponentParam);
      this.provideRouterProvider = DoubleCheck.provider(() -> AuthLoggedOutModule.router(loggedOutComponentImplProvider.get(), loggedOutViewProvider.get(), parentComponentParam, localeProvider.get(), provideComposableHolderProvider.get()));
    }

    @Override
    public void Inject(LoggedOutDataProvider supportedLocalesRepository) {
      injectSupportedLocalesRepository(supportedLocalesRepository);
    }

    @Override
    public AccountManager2 accountManager() {
      // Pass-through accessors like this one throw if the parent component returns null rather
      // than handing null on.
      return Preconditions.checkNotNullFromComponent(parentComponent.accountManager());
    }

    @Override
    public ActivityWrapper activityWrapper() {
      return Preconditions.checkNotNullFromComponent(parentComponent.activityWrapper());
    }

    @Override
    public ConfigManagerApi configManagerApi() {
      return Preconditions.checkNotNullFromComponent(parentComponent.configManagerApi());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(parentComponent.context());
    }

    @Override
    public GetSavedCredentialDataUseCase credentialDataProtoPreferenceRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.credentialDataProtoPreferenceRepository());
    }

    @Override
    public Fido2ApiClient fido2ApiClient() {
      return Preconditions.checkNotNullFromComponent(parentComponent.fido2ApiClient());
    }

    @Override
    public EndpointPrefs getDynamicEndpointsManage() {
      // Endpoints and the network builder come from the locale component, not the parent.
      return Preconditions.checkNotNullFromComponent(localeComponent.getDynamicEndpointsManage());
    }

    @Override
    public Startable getSMSRetrieverWrapper() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getSMSRetrieverWrapper());
    }

    @Override
    public String huaweiAppId() {
      return Preconditions.checkNotNullFromComponent(parentComponent.huaweiAppId());
    }

    @Override
    public MutableSharedFlow<LoggedOutActions> loggedOutActions() {
      return Preconditions.checkNotNullFromComponent(parentComponent.loggedOutActions());
    }

    @Override
    public NetworkServiceBuilder networkServiceBuilder() {
      return Preconditions.checkNotNullFromComponent(localeComponent.networkServiceBuilder());
    }

    @Override
    public DehkhodaProvider otpDehkhoda() {
      // Returns the cached instance, the same object injected into the fragment.
      return provideOtpDehkhodaProvider.get();
    }

    @Override
    public LoggedOutRouter router() {
      return provideRouterProvider.get();
    }

    @Override
    public SharedPreferencesManager sharedPreferencesManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.sharedPreferencesManager());
    }

    @Override
    public void Inject(LoggedOutFragment loggedOutFragment) {
      injectLoggedOutFragment(loggedOutFragment);
    }

    private LoggedOutFragment injectLoggedOutFragment(LoggedOutFragment instance) {
      // A new data provider is built per injection and given its supported-locales repository
      // before assignment.
      instance.dataProvider = injectSupportedLocalesRepository(new LoggedOutDataProvider(Preconditions.checkNotNullFromComponent(parentComponent.configManagerApi())));
      // The provider itself, not a presenter, is stored, so the fragment gets a fresh presenter
      // contract on each get().
      instance.presenterProvider = loggedOutPresenterProvider;
      instance.loggedOutActions = Preconditions.checkNotNullFromComponent(parentComponent.loggedOutActions());
      instance.localeManager = Preconditions.checkNotNullFromComponent(parentComponent.localeManager());
      instance.state = providerLoggedOutStateProducerProvider.get();
      // A new OtpTimeManager is made per injection, unlike the cached state and Dehkhoda objects
      // set around it.
      instance.otpTimeManager = new OtpTimeManager(Preconditions.checkNotNullFromComponent(parentComponent.sharedPreferencesManager()));
      instance.dehkhoda = provideOtpDehkhodaProvider.get();
      // DoubleCheck.lazy defers building the text resolver until the fragment first asks for it;
      // the underlying provider is itself cached, so both return one shared instance.
      instance.textProvider = DoubleCheck.lazy(provideTextProvider);
      return instance;
    }

    private LoggedOutDataProvider injectSupportedLocalesRepository(
        LoggedOutDataProvider instance) {
      // Only supportedLocalesRepository is filled, both here and through the public Inject for a
      // data provider, which calls this method directly.
      instance.supportedLocalesRepository = Preconditions.checkNotNullFromComponent(parentComponent.supportedLocales());
      return instance;
    }

    /**
     * Adapter that asks the locale component on every get() and caches nothing, throwing if it
     * returns null.
     */
    public static final class LocaleProvider implements Provider<NetworkLocaleProvider> {
      public final AppComponent7 localeComponent;

      public LocaleProvider(AppComponent7 localeComponent) {
        this.localeComponent = localeComponent;
      }

      @Override
      public NetworkLocaleProvider get() {
        return Preconditions.checkNotNullFromComponent(localeComponent.localeProvider());
      }
    }

    /**
     * Same adapter pattern over the parent's dehkhodaContainer(); the caching happens in
     * provideOtpDehkhodaProvider.
     */
    public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
      public final LoggedOutDependencies component;

      public DehkhodaContainerProvider(LoggedOutDependencies component) {
        this.component = component;
      }

      @Override
      public DehkhodaContainer get() {
        return Preconditions.checkNotNullFromComponent(component.dehkhodaContainer());
      }
    }
  }
}

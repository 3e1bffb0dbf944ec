package app.core;

import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys;
import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions;
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts;
import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveApiService;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Builds the incentive component; the private constructor leaves factory() as the only way in.
 */
public final class IncentiveComponent {
      private IncentiveComponent() {}

      public static IncentiveComponentContract.Builder factory() {
        return new IncentiveComponentFactory();
      }

      public static final class IncentiveComponentFactory implements IncentiveComponentContract.Builder {
        private IncentiveComponentFactory() {
        }

        @Override
        public IncentiveComponentContract create(IncentiveInteractor interactor,
            IncentiveUiState uiState, IncentiveDependencies dependencies,
            ParentDependencies parentDependencies, AppComponent appComponent) {
          // All five arguments must be non-null, so a missing one fails here rather than later
          // inside a provider. parentDependencies is only checked and never stored.
          Preconditions.checkNotNull(interactor);
          Preconditions.checkNotNull(uiState);
          Preconditions.checkNotNull(dependencies);
          Preconditions.checkNotNull(parentDependencies);
          Preconditions.checkNotNull(appComponent);
          return new IncentiveComponentImpl(dependencies, appComponent, interactor, uiState);
        }
      }

      public static final class IncentiveComponentImpl implements IncentiveComponentContract {
        public final IncentiveDependencies dependencies;

        public final Factory hostRef;

        public final DehkhodaContainerProvider dehkhodaContainerProvider;

        public final Provider<String> stringProvider;

        public final Provider<ComposableHolders> presenterProvider;

        public final IncentivePresenterFactory presenterFactory;

        public final Provider<DehkhodaProvider> dehkhodaProvider;

        public final Provider<DehkhodaTextResolver<IncentiveTexts, IncentiveKeys>> textProvider;

        public final Provider<StateProducer<IncentiveUiState, IncentiveUiEvent>> uiStateProvider;

        public final Provider<BalyNetworkIncentiveApiService> apiServiceProvider;

        public final Provider<IncentiveRepository> incentiveRepositoryProvider;

        public final Provider<MutableSharedFlow<IncentiveHistoryActions>> incentiveHistoryActionsProvider;

        public final Provider<IncentiveRouter> routerProvider;

        /**
         * Providers are built in dependency order: presenterFactory after hostRef and
         * presenterProvider, the repository after the API service, dehkhodaProvider after its
         * container and string providers.
         */
        public IncentiveComponentImpl(IncentiveDependencies dependencies,
            AppComponent appComponent, IncentiveInteractor interactorParam,
            IncentiveUiState uiStateParam) {

          this.dependencies = dependencies;
          this.hostRef = InstanceFactory.create(interactorParam);
          // DoubleCheck makes each wrapped provider return one instance for the life of this
          // component.
          this.presenterProvider = DoubleCheck.provider(PresenterCreator.create());
          this.presenterFactory = IncentivePresenterFactory.create(hostRef, presenterProvider);
          // The network builder is read from appComponent only when the API service is first
          // requested.
          this.apiServiceProvider = DoubleCheck.provider(IncentiveApiServiceCreator.create(new NetworkServiceProvider(appComponent)));
          this.incentiveRepositoryProvider = DoubleCheck.provider(IncentiveRepositoryCreator.create(apiServiceProvider));
          this.incentiveHistoryActionsProvider = DoubleCheck.provider(IncentiveHistoryActionsCreator.create());
          // This provider is not wrapped in DoubleCheck, so each get() asks dependencies for the
          // container again.
          this.dehkhodaContainerProvider = new DehkhodaContainerProvider(dependencies);
          this.stringProvider = DoubleCheck.provider(StringCreator.create());
          this.dehkhodaProvider = DoubleCheck.provider(DehkhodaProviderCreator.create(dehkhodaContainerProvider, stringProvider, hostRef));
          this.textProvider = DoubleCheck.provider(TextProviderCreator.create(hostRef));
          this.uiStateProvider = DoubleCheck.provider(UiStateCreator.create(InstanceFactory.create(uiStateParam), hostRef));
          // The router receives this component itself. It is built lazily, so every field is
          // assigned before it can be read.
          this.routerProvider = DoubleCheck.provider(RouterCreator.create(InstanceFactory.create(this), hostRef, presenterProvider));
        }

        @Override
        public void Inject(IncentiveInteractor interactor) {
          ViewModelMembersInjector.injectDataProvider(interactor, new IncentiveDataProvider());
          ViewModelMembersInjector.injectPresenterProvider(interactor, presenterFactory);
          IncentiveInjector.injectIncentiveActions(interactor, Preconditions.checkNotNullFromComponent(dependencies.getIncentiveActions()));
          IncentiveInjector.injectIncentiveHistoryActions(interactor, incentiveHistoryActionsProvider.get());
          IncentiveInjector.injectIncentiveRepository(interactor, incentiveRepositoryProvider.get());
          IncentiveInjector.injectIncentiveBridgeRepository(interactor, Preconditions.checkNotNullFromComponent(dependencies.globalIncentiveRepository()));
          IncentiveInjector.injectDehkhoda(interactor, dehkhodaProvider.get());
          // The text resolver is injected as a Lazy, so it is created only when the interactor
          // first uses it.
          IncentiveInjector.injectTextProvider(interactor, DoubleCheck.lazy(textProvider));
          IncentiveInjector.injectUiState(interactor, uiStateProvider.get());
        }

        @Override
        public void Inject(IncentiveDataProvider dataProvider) {
        }

        @Override
        public ConfigManagerApi configManagerApi(
            ) {
          return Preconditions.checkNotNullFromComponent(dependencies.configManagerApi());
        }

        @Override
        public IncentiveRepository getIncentiveRepository() {
          return incentiveRepositoryProvider.get();
        }

        @Override
        public IncentiveRouter router(
            ) {
          return routerProvider.get();
        }

        @Override
        public MutableSharedFlow<IncentiveHistoryActions> getIncentiveHistoryActions(
            ) {
          return incentiveHistoryActionsProvider.get();
        }

        @Override
        public DehkhodaProvider dehkhoda() {
          return dehkhodaProvider.get();
        }

        /**
         * Each get() reads appComponent again. The DoubleCheck around the API service limits this
         * to one read in practice.
         */
        public static final class NetworkServiceProvider implements Provider<NetworkServiceBuilder> {
          public final AppComponent appComponent;

          public NetworkServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }

          @Override
          public NetworkServiceBuilder get() {
            return Preconditions.checkNotNullFromComponent(appComponent.networkServiceBuilder());
          }
        }

        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
          public final IncentiveDependencies dependencies;

          public DehkhodaContainerProvider(IncentiveDependencies dependencies) {
            this.dependencies = dependencies;
          }

          @Override
          public DehkhodaContainer get() {
            return Preconditions.checkNotNullFromComponent(dependencies.dehkhodaContainer());
          }
        }
      }
    }

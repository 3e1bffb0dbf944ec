/*
 * Dagger component for the incentive screen. A builder checks all five inputs for null and builds
 * the implementation. The implementation wires providers for the API service, repository, text
 * resolver, UI-state producer, dehkhoda and router. Most providers are wrapped in DoubleCheck, so
 * each object is built on first get() and then reused for the life of the component.
 * Inject(IncentiveInteractor) pulls from these providers and from the dependencies interface to
 * fill the interactor.
 */
package app.core;

import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys;
import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions;
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts;
import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveApiService;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class IncentiveComponent {
      private IncentiveComponent() {}

      /**
       * Returns a new builder on each call.
       */
      public static IncentiveComponentContract.Builder factory() {
        return new IncentiveComponentFactory();
      }

      public static final class IncentiveComponentFactory implements IncentiveComponentContract.Builder {
        private IncentiveComponentFactory() {
        }

        @Override
        public IncentiveComponentContract create(IncentiveInteractor interactor,
            IncentiveUiState uiState, IncentiveDependencies2 dependencies,
            ParentDependencies parentDependencies, AppComponent7 appComponent) {
          // All inputs are checked before anything is built, so a null fails here and not later
          // inside a provider.
          Preconditions.checkNotNull(interactor);
          Preconditions.checkNotNull(uiState);
          Preconditions.checkNotNull(dependencies);
          Preconditions.checkNotNull(parentDependencies);
          Preconditions.checkNotNull(appComponent);
          return new IncentiveComponentImpl(dependencies, appComponent, interactor, uiState);
        }
      }

      public static final class IncentiveComponentImpl implements IncentiveComponentContract {
        public final IncentiveDependencies2 dependencies;

        public final Factory hostRef;

        public final DehkhodaContainerProvider dehkhodaContainerProvider;

        public final Provider<String> stringProvider;

        /**
         * One ComposableHolders instance, shared by presenterFactory and the router.
         */
        public final Provider<ComposableHolders> presenterProvider;

        /**
         * Not wrapped in DoubleCheck, so each get() builds a new view contract around the same
         * shared holders.
         */
        public final Provider<IncentiveInteractor.IncentiveView> presenterFactory;

        public final Provider<DehkhodaProvider> dehkhodaProvider;

        public final Provider<DehkhodaTextResolver<IncentiveTexts, IncentiveKeys>> textProvider;

        public final Provider<StateProducer<IncentiveUiState, IncentiveUiEvent>> uiStateProvider;

        public final Provider<BalyNetworkIncentiveApiService> apiServiceProvider;

        public final Provider<IncentiveRepository> incentiveRepositoryProvider;

        public final Provider<MutableSharedFlow<IncentiveHistoryActions>> incentiveHistoryActionsProvider;

        public final Provider<IncentiveRouter> routerProvider;

        public IncentiveComponentImpl(IncentiveDependencies2 dependencies,
            AppComponent7 appComponent, IncentiveInteractor interactorParam,
            IncentiveUiState uiStateParam) {

          this.dependencies = dependencies;
          this.hostRef = InstanceFactory.create(interactorParam);
          this.presenterProvider = DoubleCheck.provider(IncentiveModule::composableHolders);
          this.presenterFactory = () -> IncentiveModule.Companion.presenterContract(interactorParam, presenterProvider.get());
          // The network builder is fetched from the app component only when the API service is
          // first needed. After that the service is cached.
          this.apiServiceProvider = DoubleCheck.provider(() -> IncentiveModule.incentiveApi(new NetworkServiceProvider(appComponent).get()));
          // The repository depends on the cached API service. The chain resolves on first get(),
          // not at construction.
          this.incentiveRepositoryProvider = DoubleCheck.provider(() -> IncentiveModule.getIncentiveRepository(apiServiceProvider.get()));
          this.incentiveHistoryActionsProvider = DoubleCheck.provider(IncentiveModule::getIncentiveHistoryActions);
          this.dehkhodaContainerProvider = new DehkhodaContainerProvider(dependencies);
          this.stringProvider = DoubleCheck.provider(IncentiveModule::provideDehkhodaFeatureTag);
          // Combines the container from the dependencies, the feature tag string and the
          // interactor.
          this.dehkhodaProvider = DoubleCheck.provider(() -> IncentiveModule.provideDehkhoda(dehkhodaContainerProvider.get(), stringProvider.get(), interactorParam));
          this.textProvider = DoubleCheck.provider(() -> IncentiveModule.provideTextProvider(interactorParam));
          this.uiStateProvider = DoubleCheck.provider(() -> IncentiveModule.stateProducer(uiStateParam, interactorParam));
          // The lambda captures this component. It runs only on first get(), after the constructor
          // has assigned every field.
          this.routerProvider = DoubleCheck.provider(() -> IncentiveModule.router(this, interactorParam, presenterProvider.get()));
        }

        @Override
        public void Inject(IncentiveInteractor interactor) {
          // Gets a new IncentiveDataProvider on each Inject call, while the cached providers
          // supply shared instances.
          ViewModelMembersInjector.injectDataProvider(interactor, new IncentiveDataProvider());
          ViewModelMembersInjector.injectPresenterProvider(interactor, presenterFactory);
          // Incentive actions and the global incentive repository come straight from the
          // dependencies interface. A null from it throws NullPointerException.
          IncentiveInjector.injectIncentiveActions(interactor, Preconditions.checkNotNullFromComponent(dependencies.getIncentiveActions()));
          IncentiveInjector.injectIncentiveHistoryActions(interactor, incentiveHistoryActionsProvider.get());
          IncentiveInjector.injectIncentiveRepository(interactor, incentiveRepositoryProvider.get());
          IncentiveInjector.injectIncentiveBridgeRepository(interactor, Preconditions.checkNotNullFromComponent(dependencies.globalIncentiveRepository()));
          IncentiveInjector.injectDehkhoda(interactor, dehkhodaProvider.get());
          // Injected as a Lazy, so the text resolver is built only when the interactor first reads
          // it.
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
         * Reads the app component on every get(). It is called once per component only because its
         * caller is cached.
         */
        public static final class NetworkServiceProvider implements Provider<NetworkServiceBuilder> {
          public final AppComponent7 appComponent;

          public NetworkServiceProvider(AppComponent7 appComponent) {
            this.appComponent = appComponent;
          }

          @Override
          public NetworkServiceBuilder get() {
            return Preconditions.checkNotNullFromComponent(appComponent.networkServiceBuilder());
          }
        }

        /**
         * Reads the dependencies on every get() and caches nothing. A null container throws.
         */
        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
          public final IncentiveDependencies2 dependencies;

          public DehkhodaContainerProvider(IncentiveDependencies2 dependencies) {
            this.dependencies = dependencies;
          }

          @Override
          public DehkhodaContainer get() {
            return Preconditions.checkNotNullFromComponent(dependencies.dehkhodaContainer());
          }
        }
      }
    }

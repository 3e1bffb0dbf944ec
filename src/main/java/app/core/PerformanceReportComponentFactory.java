/*
 * Builds the performance report dependency graph. FactoryImpl.create rejects null arguments and
 * builds a PerformanceReportComponentImpl from a new PerformanceReportModule2. The constructor
 * draws from three sources: the module, PerformanceReportDependencies, and AppComponent7 for the
 * network builder. Most providers are DoubleCheck-cached per component.
 * Inject(PerformanceReportInteractor) makes a fresh data provider, fills it through
 * injectPerformanceReportDependencies, then fills the interactor. The accessors hand the same
 * cached repository, action flows, dehkhoda provider and router to child units.
 */
package app.core;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.units.detail.api.DetailActions;
import cab.snapp.driver.performancereport.units.performancereport.network.BalyNetworkPerformanceReportApiService;
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource;
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PerformanceReportComponentFactory {
    private PerformanceReportComponentFactory() {
    }

    /**
     * Each call returns a new FactoryImpl that holds no state.
     */
    public static PerformanceReportComponent2.Factory factory() {
        return new FactoryImpl();
    }

    public static final class FactoryImpl implements PerformanceReportComponent2.Factory {
        private FactoryImpl() {
        }

        @Override
        public PerformanceReportComponent2 create(PerformanceReportInteractor interactor, PerformanceReportUiState uiStateHolder, PerformanceReportDependencies performanceReportDependencies, AppComponent7 reportsComponent, ParentDependencies networkComponent) {
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiStateHolder);
            Preconditions.checkNotNull(performanceReportDependencies);
            Preconditions.checkNotNull(reportsComponent);
            Preconditions.checkNotNull(networkComponent);
            // reportsComponent supplies only the network service builder;
            // performanceReportDependencies supplies profile data, preferences, actions and the
            // dehkhoda container.
            return new PerformanceReportComponentImpl(new PerformanceReportModule2(), performanceReportDependencies, reportsComponent, interactor, uiStateHolder);
        }
    }

    public static final class PerformanceReportComponentImpl implements PerformanceReportComponent2 {
        public final PerformanceReportDependencies performanceReportDependencies;
        public final Provider<PerformanceReportRepository> performanceReportRepositoryProvider;
        public final Provider<BalyNetworkPerformanceReportApiService> networkPerformanceReportApiServiceProvider;
        public final Provider<ComposableHolders> composableHoldersProvider;
        public final dagger.internal.Factory dataProviderFactory;
        /**
         * Not DoubleCheck-wrapped; the single object built in the constructor is injected into
         * each interactor.
         */
        public final PerformanceReportPresenterProvider presenterProvider;
        public final Provider<MutableSharedFlow<DetailActions>> publicRelayProvider;
        public final Provider<MutableSharedFlow<RatingReportActions>> publicRelayProvider2;
        public final DehkhodaContainerProvider dehkhodaContainerProvider;
        public final Provider<String> dehkhodaIdProvider;
        public final Provider<DehkhodaProvider> dehkhodaProvider;
        public final Provider<DehkhodaTextResolver<PerformanceReportTextResource, PerformanceReportKeyResource>> textProviderProvider;
        public final Provider<StateProducer<PerformanceReportUiState, PerformanceReportAction>> stateProducerProvider;
        public final Provider<ReportsComponent> routerProvider;

        public PerformanceReportComponentImpl(PerformanceReportModule2 performanceReportModule,
                PerformanceReportDependencies performanceReportDependencies, AppComponent7 reportsComponent,
                PerformanceReportInteractor performanceReportInteractorParam,
                PerformanceReportUiState uiStateHolderParam) {

            this.performanceReportDependencies = performanceReportDependencies;
            this.performanceReportRepositoryProvider = DoubleCheck.provider(PerformanceReportRepositoryFactory.create(performanceReportModule));
            // The builder is read from AppComponent7 through the adapter only when the API service
            // is first built; after that, DoubleCheck returns the same service.
            this.networkPerformanceReportApiServiceProvider = DoubleCheck.provider(PerformanceReportApiFactory.create(performanceReportModule, new PerformanceReportComponentImpl.NetworkServiceBuilderProvider(reportsComponent)));
            this.composableHoldersProvider = DoubleCheck.provider(PerformanceReportComposableHoldersFactory.create(performanceReportModule));
            // Wraps the interactor given to create; the presenter provider, text provider, state
            // producer and router all receive this one interactor.
            this.dataProviderFactory = InstanceFactory.create(performanceReportInteractorParam);
            this.presenterProvider = PerformanceReportPresenterProvider.create(performanceReportModule, this.composableHoldersProvider, this.dataProviderFactory);
            this.publicRelayProvider = DoubleCheck.provider(PerformanceReportDetailActionsFactory.create(performanceReportModule));
            this.publicRelayProvider2 = DoubleCheck.provider(PerformanceReportRatingActionsFactory.create(performanceReportModule));
            // Not cached: every get() re-reads dehkhodaContainer() from the dependencies.
            this.dehkhodaContainerProvider = new PerformanceReportComponentImpl.DehkhodaContainerProvider(performanceReportDependencies);
            this.dehkhodaIdProvider = DoubleCheck.provider(PerformanceReportStringFactory.create(performanceReportModule));
            // The lambda reads the container and id only on the first get(), and DoubleCheck keeps
            // that result for every later caller. It always uses the interactor passed to create,
            // not the one given to Inject.
            this.dehkhodaProvider = DoubleCheck.provider(() -> performanceReportModule.provideDehkhoda(this.dehkhodaContainerProvider.get(), this.dehkhodaIdProvider.get(), performanceReportInteractorParam));
            this.textProviderProvider = DoubleCheck.provider(PerformanceReportTextProviderFactory.create(performanceReportModule, this.dataProviderFactory));
            this.stateProducerProvider = DoubleCheck.provider(PerformanceReportStateFactory.create(performanceReportModule, InstanceFactory.create(uiStateHolderParam), this.dataProviderFactory));
            // Receives the component itself plus the interactor and composable holders;
            // DoubleCheck makes router() return one router per component.
            this.routerProvider = DoubleCheck.provider(PerformanceReportRouterFactory.create(performanceReportModule, InstanceFactory.create(this), this.dataProviderFactory, this.composableHoldersProvider));
        }

        @Override
        public void Inject(PerformanceReportInteractor performanceReportInteractor) {
            // A new data provider per call, filled with the shared repository and API service
            // before the interactor sees it.
            PerformanceReportDataProvider dataProvider = PerformanceReportDataProviderFactory.newInstance();
            injectPerformanceReportDependencies(dataProvider);
            ViewModelMembersInjector.injectDataProvider(performanceReportInteractor, dataProvider);
            ViewModelMembersInjector.injectPresenterProvider(performanceReportInteractor, this.presenterProvider);
            PerformanceReportInteractorMembersInjector.injectDetailActions(performanceReportInteractor, this.publicRelayProvider.get());
            // The interactor's performance report actions are taken from profileActions() on the
            // dependencies; a null result throws.
            PerformanceReportInteractorMembersInjector.injectPerformanceReportActions(performanceReportInteractor, Preconditions.checkNotNullFromComponent(this.performanceReportDependencies.profileActions()));
            PerformanceReportInteractorMembersInjector.injectRatingReportActions(performanceReportInteractor, this.publicRelayProvider2.get());
            PerformanceReportInteractorMembersInjector.injectDehkhoda(performanceReportInteractor, this.dehkhodaProvider.get());
            // Wrapped with DoubleCheck.lazy rather than resolved here.
            PerformanceReportInteractorMembersInjector.injectTextProvider(performanceReportInteractor, DoubleCheck.lazy(this.textProviderProvider));
            PerformanceReportInteractorMembersInjector.injectState(performanceReportInteractor, this.stateProducerProvider.get());
        }

        @Override
        public void Inject(PerformanceReportDataProvider performanceReportDataProvider) {
            // Same filling as the data provider made in Inject(PerformanceReportInteractor), so
            // both share the cached repository and API service.
            injectPerformanceReportDependencies(performanceReportDataProvider);
        }

        /**
         * Repository and API service come from cached providers. The profile repository and shared
         * preferences are read from the dependencies on each call, and each throws if null.
         */
        public final void injectPerformanceReportDependencies(PerformanceReportDataProvider performanceReportDataProvider) {
            PerformanceReportMembersInjector.injectPerformanceReportRepository(performanceReportDataProvider, this.performanceReportRepositoryProvider.get());
            PerformanceReportMembersInjector.injectPerformanceReportApiService(performanceReportDataProvider, this.networkPerformanceReportApiServiceProvider.get());
            PerformanceReportMembersInjector.injectProfileRepository(performanceReportDataProvider, Preconditions.checkNotNullFromComponent(this.performanceReportDependencies.profileRepository()));
            PerformanceReportMembersInjector.injectSharedPreferences(performanceReportDataProvider, Preconditions.checkNotNullFromComponent(this.performanceReportDependencies.sharedPrefManager()));
        }

        @Override
        public DehkhodaContainer dehkhodaContainer() {
            // Not cached: each call reads the container from the dependencies again.
            return Preconditions.checkNotNullFromComponent(this.performanceReportDependencies.dehkhodaContainer());
        }

        @Override
        public PerformanceReportRepository performanceReportRepository() {
            return this.performanceReportRepositoryProvider.get();
        }

        @Override
        public MutableSharedFlow<DetailActions> performanceReportDetailActions() {
            return this.publicRelayProvider.get();
        }

        @Override
        public MutableSharedFlow<RatingReportActions> ratingReportActions() {
            return this.publicRelayProvider2.get();
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            return this.dehkhodaProvider.get();
        }

        @Override
        public ReportsComponent router() {
            return this.routerProvider.get();
        }

        /**
         * Adapter that reads the network service builder from AppComponent7 on each get(),
         * throwing if it is null.
         */
        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AppComponent7 component;

            public NetworkServiceBuilderProvider(AppComponent7 reportsComponent) {
                this.component = reportsComponent;
            }

            @Override
            public NetworkServiceBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.component.networkServiceBuilder());
            }
        }

        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final PerformanceReportDependencies component;

            public DehkhodaContainerProvider(PerformanceReportDependencies performanceReportDependencies) {
                this.component = performanceReportDependencies;
            }

            @Override
            public DehkhodaContainer get() {
                return Preconditions.checkNotNullFromComponent(this.component.dehkhodaContainer());
            }
        }
    }
}

/*
 * Builds the ride history subcomponent. factory() returns a factory that checks its inputs and
 * constructs RideHistoryComponentImpl, whose initialize wires lambdas over RideHistoryModule and
 * other factories, most of them cached by DoubleCheck. The component then serves other code
 * through accessors for config, Dehkhoda, Gson, the two relays, the router and the ticket
 * repository, and it injects RideHistoryInteractor and RideHistoryApiHolder. Injecting the
 * interactor first creates its own RideHistoryApiHolder, injects the API service into it, and
 * installs it as the interactor's data provider.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys;
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions;
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts;
import cab.snapp.driver.ridehistory.units.rideHistory.network.BalyNetworkRideHistoryApiService;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RideHistoryComponent {
    private RideHistoryComponent() {
    }

    public static RideHistorySubcomponent.Factory factory() {
        return new RideHistoryComponentFactoryImpl();
    }

    public static final class RideHistoryComponentFactoryImpl implements RideHistorySubcomponent.Factory {
        private RideHistoryComponentFactoryImpl() {
        }

        @Override
        public RideHistorySubcomponent create(RideHistoryInteractor presenterParam,
                RideHistoryUiState initialStateParam,
                TicketDependencies rideHistoryActionsHolderParam,
                ParentDependencies parentDependenciesParam, AppComponent7 networkComponentParam,
                ConfigManagerComponent appActionsParam) {
            // A null input throws NullPointerException here. The constructor takes its arguments
            // in a different order from this method's parameters.
            Preconditions.checkNotNull(presenterParam);
            Preconditions.checkNotNull(initialStateParam);
            Preconditions.checkNotNull(rideHistoryActionsHolderParam);
            Preconditions.checkNotNull(parentDependenciesParam);
            Preconditions.checkNotNull(networkComponentParam);
            Preconditions.checkNotNull(appActionsParam);
            return new RideHistoryComponentImpl(rideHistoryActionsHolderParam, networkComponentParam, appActionsParam, presenterParam, initialStateParam);
        }
    }

    public static final class RideHistoryComponentImpl implements RideHistorySubcomponent {
        /**
         * Cached per component; the network service builder is fetched only when the service is
         * first requested.
         */
        public Provider<BalyNetworkRideHistoryApiService> provideRideHistoryServiceProvider;

        public Provider<ComposableHolders> providesDehkhodaContainerProvider;

        /**
         * An InstanceFactory that always returns the presenter. Only the text resolver factory
         * uses it; the lambdas below capture presenterParam directly.
         */
        public dagger.internal.Factory rideHistoryPresenterProvider;

        /**
         * Not cached: each get() calls RideHistoryModule.presenterContract again. The composable
         * holders it receives come from a DoubleCheck and are therefore shared.
         */
        public Provider<RideHistoryInteractor.RideHistoryView> rideHistoryViewProvider;

        /**
         * One relay per component, so the interactor and any caller of rideDetailsActions() share
         * the same instance.
         */
        public Provider<PublishRelay<RideDetailsActions>> provideRideDetailsActionsProvider;

        /**
         * One relay per component, so the interactor and any caller of rideHistoryInfo() share the
         * same instance.
         */
        public Provider<BehaviorRelay<RideHistoryInfo>> provideRideHistoryInfoProvider;

        public Provider<StateProducer<RideHistoryUiState, RideHistoryEvent>> provideRideHistoryUiStateRelayProvider;

        public DehkhodaContainerProvider dehkhodaContainerProvider;

        /**
         * A cached string from FeatureTagProvider, supplied together with the container and
         * presenter when the Dehkhoda provider is first built.
         */
        public Provider<String> howProvider;

        public Provider<DehkhodaProvider> dehkhodaProvider;

        public Provider<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>> dehkhodaTextProvider;

        public Provider<RideHistoryRouter> rideHistoryRouterProvider;

        /**
         * Together with the two fields below, kept for the accessor methods and the interactor
         * injection, which read from these holders after initialize on every call.
         */
        public final ConfigManagerComponent appActions;

        public final TicketDependencies rideHistoryActionsHolder;

        public final AppComponent7 networkComponent;

        public RideHistoryComponentImpl(TicketDependencies rideHistoryActionsHolderParam,
                AppComponent7 networkComponentParam, ConfigManagerComponent appActionsParam,
                RideHistoryInteractor presenterParam, RideHistoryUiState initialStateParam) {
            this.appActions = appActionsParam;
            this.rideHistoryActionsHolder = rideHistoryActionsHolderParam;
            this.networkComponent = networkComponentParam;
            initialize(rideHistoryActionsHolderParam, networkComponentParam, appActionsParam, presenterParam, initialStateParam);
        }

        private void initialize(final TicketDependencies rideHistoryActionsHolderParam,
                final AppComponent7 networkComponentParam,
                final ConfigManagerComponent appActionsParam,
                final RideHistoryInteractor presenterParam,
                final RideHistoryUiState initialStateParam) {
            // The lambdas read fields such as providesDehkhodaContainerProvider and howProvider
            // when they run, not when they are created, and nothing is resolved inside initialize.
            // The NetworkServiceBuilderProvider made in this lambda is created only once, because
            // DoubleCheck runs the lambda once.
            this.provideRideHistoryServiceProvider = DoubleCheck.provider(() -> RideHistoryModule.rideHistoryApi(new NetworkServiceBuilderProvider(networkComponentParam).get()));
            this.providesDehkhodaContainerProvider = DoubleCheck.provider(RideHistoryModule::composableHolders);
            this.rideHistoryPresenterProvider = InstanceFactory.create(presenterParam);
            this.rideHistoryViewProvider = () -> RideHistoryModule.presenterContract(providesDehkhodaContainerProvider.get(), presenterParam);
            this.provideRideDetailsActionsProvider = DoubleCheck.provider(RideHistoryModule::rideDetailsActions);
            this.provideRideHistoryInfoProvider = DoubleCheck.provider(RideHistoryModule::rideHistoryInfo);
            this.provideRideHistoryUiStateRelayProvider = DoubleCheck.provider(() -> RideHistoryModule.stateProducer(initialStateParam, presenterParam));
            this.dehkhodaContainerProvider = new DehkhodaContainerProvider(rideHistoryActionsHolderParam);
            this.howProvider = DoubleCheck.provider(FeatureTagProvider.create());
            this.dehkhodaProvider = DoubleCheck.provider(() -> RideHistoryModule.provideDehkhoda(dehkhodaContainerProvider.get(), howProvider.get(), presenterParam));
            this.dehkhodaTextProvider = DoubleCheck.provider(RideHistoryTextProviderFactory.create(rideHistoryPresenterProvider));
            // The router receives this component and the shared composable holders. It is built on
            // the first router() call, and the same router is returned afterwards.
            this.rideHistoryRouterProvider = DoubleCheck.provider(() -> RideHistoryModule.router(this, presenterParam, providesDehkhodaContainerProvider.get()));
        }

        @Override
        public ConfigManagerApi configManagerApi() {
            return Preconditions.checkNotNullFromComponent(appActions.getConfigManagerApi());
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            return dehkhodaProvider.get();
        }

        @Override
        public Gson gson() {
            return Preconditions.checkNotNullFromComponent(networkComponent.getGson());
        }

        @Override
        public PublishRelay<RideDetailsActions> rideDetailsActions() {
            return provideRideDetailsActionsProvider.get();
        }

        @Override
        public BehaviorRelay<RideHistoryInfo> rideHistoryInfo() {
            return provideRideHistoryInfoProvider.get();
        }

        @Override
        public RideHistoryRouter router() {
            return rideHistoryRouterProvider.get();
        }

        @Override
        public TicketRepository ticketRepository() {
            // Delegates every call to TicketDependencies and throws if it returns null.
            return Preconditions.checkNotNullFromComponent(rideHistoryActionsHolder.ticketRepository());
        }

        @Override
        public void Inject(RideHistoryInteractor presenter) {
            injectRideHistoryPresenter(presenter);
        }

        @Override
        public void Inject(RideHistoryApiHolder presenter) {
            injectRideHistoryApiHolder(presenter);
        }

        /**
         * Sets only the API service, which is the same cached instance for every holder this
         * component injects.
         */
        private RideHistoryApiHolder injectRideHistoryApiHolder(RideHistoryApiHolder instance) {
            RideHistoryFactoryInjector.injectRideHistoryApiService(instance, provideRideHistoryServiceProvider.get());
            return instance;
        }

        private RideHistoryInteractor injectRideHistoryPresenter(RideHistoryInteractor instance) {
            // The interactor gets its own holder, made from the config manager API and injected
            // with the cached service before it becomes the interactor's data provider.
            RideHistoryApiHolder apiHolder = RideHistoryFactory.newInstance(Preconditions.checkNotNullFromComponent(appActions.getConfigManagerApi()));
            injectRideHistoryApiHolder(apiHolder);
            ViewModelMembersInjector.injectDataProvider(instance, apiHolder);
            // The view provider is passed unresolved, so a view contract is built each time the
            // interactor asks for one.
            ViewModelMembersInjector.injectPresenterProvider(instance, rideHistoryViewProvider);
            RideHistoryMembersInjector.injectRideHistoryActions(instance, Preconditions.checkNotNullFromComponent(rideHistoryActionsHolder.rideHistoryActions()));
            RideHistoryMembersInjector.injectRideDetailsActions(instance, provideRideDetailsActionsProvider.get());
            RideHistoryMembersInjector.injectRideHistoryInfo(instance, provideRideHistoryInfoProvider.get());
            RideHistoryMembersInjector.injectState(instance, provideRideHistoryUiStateRelayProvider.get());
            RideHistoryMembersInjector.injectDehkhoda(instance, dehkhodaProvider.get());
            // A new Lazy wrapper is made per injection. Because dehkhodaTextProvider is
            // DoubleCheck-cached, every wrapper from this component yields the same resolver.
            RideHistoryMembersInjector.injectTextProvider(instance, DoubleCheck.lazy(dehkhodaTextProvider));
            return instance;
        }

        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AppComponent7 networkComponent;

            public NetworkServiceBuilderProvider(AppComponent7 networkComponent) {
                this.networkComponent = networkComponent;
            }

            @Override
            public NetworkServiceBuilder get() {
                // Asks the network component on every get(); it is reached only through the cached
                // API service lambda.
                return Preconditions.checkNotNullFromComponent(networkComponent.networkServiceBuilder());
            }
        }

        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final TicketDependencies rideHistoryActionsHolder;

            public DehkhodaContainerProvider(TicketDependencies rideHistoryActionsHolder) {
                this.rideHistoryActionsHolder = rideHistoryActionsHolder;
            }

            @Override
            public DehkhodaContainer get() {
                // Delegates every get() to TicketDependencies; it is reached through the cached
                // dehkhodaProvider.
                return Preconditions.checkNotNullFromComponent(rideHistoryActionsHolder.dehkhodaContainer());
            }
        }
    }
}

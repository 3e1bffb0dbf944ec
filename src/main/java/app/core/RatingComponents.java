/*
 * Builds the Dagger object graph for the ride-rating screen. A factory checks its four inputs and
 * creates a component that wires its providers once in initialize. The component then injects a
 * RatingInteractor or a RideRatingDataProvider on request and hands out the router. Most providers
 * are wrapped in DoubleCheck, so each yields one shared instance per component, while the
 * interactor and UI state are bound as fixed instances. Ride and app dependencies are fetched
 * through two small provider adapters that reject null results.
 */
package app.core;

import cab.snapp.driver.ride.rating.dehkhoda.RatingRideKey;
import cab.snapp.driver.ride.rating.units.rating.network.BalyNetworkRatingApiService;
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource;
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RatingComponents {

    public static final class RatingComponentFactoryImpl implements RatingComponent.Factory {
        private RatingComponentFactoryImpl() {
        }

        @Override
        public RatingComponent create(RatingInteractor interactor, RatingUiState uiState, RideComponentDependencies dependencies, AppComponent7 appComponent) {
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            Preconditions.checkNotNull(appComponent);
            return new RatingComponentImpl(interactor, uiState, dependencies, appComponent);
        }
    }

    public static final class RatingComponentImpl implements RatingComponent {
        public final RideComponentDependencies dependencies;
        public Provider<BalyNetworkRatingApiService> ratingApiServiceProvider;
        public Provider<ComposableHolders> retrofitProvider;
        public dagger.internal.Factory viewProvider;
        public Provider<StateProducer<RatingUiState, RatingEvent>> uiStateProvider;
        public Provider<RatingRouter> routerProvider;
        public Provider<DehkhodaProvider> dehkhodaProvider;
        public RatingPresenterFactory presenter;
        public DehkhodaContainerProvider dehkhodaContainerProvider;
        public Provider<String> titleProvider;
        public Provider<TextResolver<RideRatingTextResource, RatingRideKey>> textProvider;

        public RatingComponentImpl(RatingInteractor interactor, RatingUiState uiState, RideComponentDependencies dependencies, AppComponent7 appComponent) {
            this.dependencies = dependencies;
            // initialize runs inside the constructor, before any Inject or router call, because
            // those methods read the provider fields it sets.
            initialize(interactor, uiState, dependencies, appComponent);
        }

        /**
         * postRideData and sharedPrefManager are read from the ride dependencies on each call, and
         * either one being null throws. The API service comes from the single DoubleCheck
         * instance.
         */
        public final void injectRideRatingDataProvider(RideRatingDataProvider instance) {
            RideRatingDataProviderMembersInjector.injectRideRatingData(instance, Preconditions.checkNotNullFromComponent(this.dependencies.postRideData()));
            RideRatingDataProviderMembersInjector.injectRatingApiService(instance, this.ratingApiServiceProvider.get());
            RideRatingDataProviderMembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(this.dependencies.sharedPrefManager()));
        }

        private RatingInteractor injectRatingInteractor(RatingInteractor instance) {
            // A fresh data provider is created and injected for each interactor, so two
            // interactors never share one.
            RideRatingDataProvider dataProvider = RideRatingDataProviderFactory.newInstance();
            injectRideRatingDataProvider(dataProvider);
            ViewModelMembersInjector.injectDataProvider(instance, dataProvider);
            ViewModelMembersInjector.injectPresenterProvider(instance, this.presenter);
            RatingInteractorMembersInjector.injectRideRatingActions(instance, Preconditions.checkNotNullFromComponent(this.dependencies.rideRatingActions()));
            RatingInteractorMembersInjector.injectState(instance, this.uiStateProvider.get());
            RatingInteractorMembersInjector.injectDehkhoda(instance, this.dehkhodaProvider.get());
            // DoubleCheck.lazy defers creating the text resolver until first use. Because
            // textProvider is itself scoped, every lazy from this component resolves to the same
            // resolver.
            RatingInteractorMembersInjector.injectTextProvider(instance, DoubleCheck.lazy(this.textProvider));
            return instance;
        }

        private void initialize(RatingInteractor interactorParam, RatingUiState uiStateParam, RideComponentDependencies dependenciesParam, AppComponent7 appComponentParam) {
            // Order matters: each provider is built after the ones it takes as inputs. For
            // example, presenter needs retrofitProvider and viewProvider, and dehkhodaProvider
            // needs the container and title providers.
            this.ratingApiServiceProvider = DoubleCheck.provider(RatingApiServiceFactory.create(new NetworkServiceBuilderProvider(appComponentParam)));
            this.retrofitProvider = DoubleCheck.provider(ComposableHoldersFactory.create());
            // The interactor itself is bound as the view, so the presenter, state, dehkhoda, text
            // and router factories all receive it.
            this.viewProvider = InstanceFactory.create(interactorParam);
            this.presenter = RatingPresenterFactory.create(this.retrofitProvider, this.viewProvider);
            this.uiStateProvider = DoubleCheck.provider(RatingStateProducerFactory.create(InstanceFactory.create(uiStateParam), this.viewProvider));
            this.dehkhodaContainerProvider = new DehkhodaContainerProvider(dependenciesParam);
            this.titleProvider = DoubleCheck.provider(TitleProviderFactory.create());
            this.dehkhodaProvider = DoubleCheck.provider(DehkhodaProviderFactory.create(this.dehkhodaContainerProvider, this.titleProvider, this.viewProvider));
            this.textProvider = DoubleCheck.provider(DehkhodaTextResolverFactory.create(this.viewProvider));
            // The router receives this component itself through InstanceFactory, along with the
            // view and retrofitProvider.
            this.routerProvider = DoubleCheck.provider(RatingRouterFactory.create(InstanceFactory.create(this), this.viewProvider, this.retrofitProvider));
        }

        @Override
        public RatingRouter router() {
            // Repeated calls return the same router because routerProvider is a DoubleCheck.
            return this.routerProvider.get();
        }

        @Override
        public void Inject(RatingInteractor target) {
            injectRatingInteractor(target);
        }

        @Override
        public void Inject(RideRatingDataProvider target) {
            injectRideRatingDataProvider(target);
        }

        /**
         * Adapter that asks the app component for networkServiceBuilder on each get and throws if
         * it returns null.
         */
        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AppComponent7 dependencies;

            public NetworkServiceBuilderProvider(AppComponent7 dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NetworkServiceBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.networkServiceBuilder());
            }
        }

        /**
         * Adapter that asks the ride dependencies for dehkhodaContainer on each get and throws if
         * it returns null.
         */
        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final RideComponentDependencies dependencies;

            public DehkhodaContainerProvider(RideComponentDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DehkhodaContainer get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.dehkhodaContainer());
            }
        }
    }

    /**
     * Each call returns a new stateless factory.
     */
    public static RatingComponent.Factory factory() {
        return new RatingComponentFactoryImpl();
    }

    private RatingComponents() {}
}

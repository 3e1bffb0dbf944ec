/*
 * Component for the create-passkey screen. factory() returns a factory that null-checks its four
 * inputs and builds PasskeyRegisterComponentImpl. Its initialize method wires the providers, most
 * wrapped in DoubleCheck so each yields one instance per component. Inject(CreatePasskeyPresenter)
 * fills the presenter from those providers, from SharedComponent, and from use cases built on the
 * spot. router() returns the cached router, which was given this component.
 */
package app.core;

import app.galdeto.passkey.network.BalyNetworkPasskeyRegisterApiService;
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyKeyResource;
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PasskeyRegisterComponent {
    /**
     * Returns a factory that can be used to create an instance of {@link PasskeyRegisterComponentImpl}.
     */
    public static CreatePasskeyComponent.Factory factory() {
        return new PasskeyRegisterComponentFactoryImpl();
    }

    public static final class PasskeyRegisterComponentImpl implements CreatePasskeyComponent {
        /**
         * Kept after construction because injectCreatePasskeyPresenter reads several dependencies
         * from it at injection time. androidComponentParam is not stored as a field; only
         * NetworkServiceBuilderProvider captures it.
         */
        public final SharedComponent dependencies;

        public Provider<ComposableHolders> contextProfileProvider;

        /**
         * An InstanceFactory that always returns the presenter given to the factory. It is the
         * shared input of the view, state, Dehkhoda, text and router providers.
         */
        public dagger.internal.Factory presenterProvider;

        /**
         * Not wrapped in DoubleCheck, so whether each get() builds a new view depends on
         * CreatePasskeyViewFactory.
         */
        public CreatePasskeyViewFactory createPasskeyViewProvider;

        public Provider<StateProducer<CreatePasskeyUiState, FeatureState>> statePublishRelayProvider;

        public Provider<BalyNetworkPasskeyRegisterApiService> registerServiceProvider;

        public Provider<RegistrationDataSource> registerDataLayerProvider;

        public DehkhodaContainerProvider dehkhodaContainerProvider;

        public Provider<String> requestIdProvider;

        public Provider<DehkhodaProvider> dehkhodaProvider;

        public Provider<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>> dehkhodaTextProvider;

        public Provider<PasskeyRouter> createPasskeyRouterProvider;

        /**
         * initialize runs inside the constructor, so every provider field is set before router()
         * or Inject can be called; no dependency is resolved yet.
         */
        public PasskeyRegisterComponentImpl(CreatePasskeyPresenter presenterParam, CreatePasskeyUiState initialStateParam, SharedComponent sharedComponentParam, AppComponent7 androidComponentParam) {
            this.dependencies = sharedComponentParam;
            initialize(presenterParam, initialStateParam, sharedComponentParam, androidComponentParam);
        }

        private void initialize(final CreatePasskeyPresenter presenterParam,
                final CreatePasskeyUiState initialStateParam,
                final SharedComponent sharedComponentParam, final AppComponent7 androidComponentParam) {
            // Order matters here because later lines read earlier fields as they run. For example,
            // contextProfileProvider feeds both the view and router providers, and
            // registerServiceProvider feeds registerDataLayerProvider.
            this.contextProfileProvider = DoubleCheck.provider(PasskeyComposableHoldersFactory.create());
            this.presenterProvider = InstanceFactory.create(presenterParam);
            this.createPasskeyViewProvider = CreatePasskeyViewFactory.create(contextProfileProvider, presenterProvider);
            // Seeded with the initial UI state. DoubleCheck keeps a single state producer per
            // component, so repeated Inject calls hand presenters the same producer.
            this.statePublishRelayProvider = DoubleCheck.provider(StateProducerProvider.create(InstanceFactory.create(initialStateParam), presenterProvider));
            // The network service builder is fetched from AppComponent7 only when the register
            // service is first needed. DoubleCheck then keeps that service for the life of the
            // component.
            this.registerServiceProvider = DoubleCheck.provider(RegisterServiceFactory.create(new NetworkServiceBuilderProvider(androidComponentParam)));
            this.registerDataLayerProvider = DoubleCheck.provider(RegisterDataLayerFactory.create(registerServiceProvider));
            this.dehkhodaContainerProvider = new DehkhodaContainerProvider(sharedComponentParam);
            this.requestIdProvider = DoubleCheck.provider(RequestIdFactory.create());
            this.dehkhodaProvider = DoubleCheck.provider(DehkhodaProviderFactory.create(dehkhodaContainerProvider, requestIdProvider, presenterProvider));
            this.dehkhodaTextProvider = DoubleCheck.provider(TextResolverFactory.create(presenterProvider));
            // The router receives this component. Because DoubleCheck defers construction, the
            // router is built on the first router() call, after initialize has finished.
            this.createPasskeyRouterProvider = DoubleCheck.provider(PasskeyRouterFactory.create(InstanceFactory.create(this), presenterProvider, contextProfileProvider));
        }

        @Override
        public PasskeyRouter router() {
            return createPasskeyRouterProvider.get();
        }

        @Override
        public void Inject(CreatePasskeyDataProvider dataProvider) {
            injectCreatePasskeyDataProvider(dataProvider);
        }

        @Override
        public void Inject(CreatePasskeyPresenter presenter) {
            injectCreatePasskeyPresenter(presenter);
        }

        /**
         * Performs no injection; the data provider passed in is returned unchanged.
         */
        private CreatePasskeyDataProvider injectCreatePasskeyDataProvider(
                CreatePasskeyDataProvider instance) {
            return instance;
        }

        private CreatePasskeyPresenter injectCreatePasskeyPresenter(CreatePasskeyPresenter instance) {
            // A new CreatePasskeyDataProvider is created for each presenter; the object given to
            // Inject(CreatePasskeyDataProvider) is not used here.
            ViewModelMembersInjector.injectDataProvider(instance, new CreatePasskeyDataProvider());
            // The view factory itself is passed, so the presenter obtains its view later.
            ViewModelMembersInjector.injectPresenterProvider(instance, createPasskeyViewProvider);
            CreatePasskeyMembersInjector.injectState(instance, statePublishRelayProvider.get());
            CreatePasskeyMembersInjector.injectRegisterDataLayer(instance, registerDataLayerProvider.get());
            // checkNotNullFromComponent throws NullPointerException if SharedComponent returns
            // null, so a missing shared dependency fails at injection time rather than at first
            // use.
            CreatePasskeyMembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getProfileRepository()));
            // Each Inject call builds new use case and repository objects; only the clients they
            // wrap, here the Fido2 API client and below the shared preferences manager, come from
            // the shared component.
            CreatePasskeyMembersInjector.injectFidoRegisterUseCase(instance, new FidoRegisterUseCase(new PasskeyRepositoryImpl(Preconditions.checkNotNullFromComponent(dependencies.fido2ApiClient()))));
            CreatePasskeyMembersInjector.injectUpdateCredentialDataUseCase(instance, new UpdateCredentialDataUseCase(new CredentialDataProtoPreferenceRepositoryImpl(Preconditions.checkNotNullFromComponent(dependencies.sharedPreferencesManager()))));
            CreatePasskeyMembersInjector.injectActivityWrapper(instance, Preconditions.checkNotNullFromComponent(dependencies.activityWrapper()));
            CreatePasskeyMembersInjector.injectPasskeyActionFlow(instance, Preconditions.checkNotNullFromComponent(dependencies.getCreatePasskeyAction()));
            CreatePasskeyMembersInjector.injectDehkhoda(instance, dehkhodaProvider.get());
            // The presenter gets a Lazy wrapper, while dehkhodaTextProvider still caches one
            // resolver per component, so every wrapper yields that same resolver.
            CreatePasskeyMembersInjector.injectTextProvider(instance, DoubleCheck.lazy(dehkhodaTextProvider));
            return instance;
        }

        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AppComponent7 androidComponent;

            public NetworkServiceBuilderProvider(
                    AppComponent7 androidComponent) {
                this.androidComponent = androidComponent;
            }

            @Override
            public NetworkServiceBuilder get() {
                // Asks AppComponent7 again on every get(); caching comes only from the DoubleCheck
                // around the register service that uses it.
                return Preconditions.checkNotNullFromComponent(androidComponent.networkServiceBuilder());
            }
        }

        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final SharedComponent sharedComponent;

            public DehkhodaContainerProvider(SharedComponent sharedComponent) {
                this.sharedComponent = sharedComponent;
            }

            @Override
            public DehkhodaContainer get() {
                // Delegates every get() to SharedComponent. It is used only by dehkhodaProvider,
                // which DoubleCheck caches.
                return Preconditions.checkNotNullFromComponent(sharedComponent.dehkhodaContainer());
            }
        }
    }

    public static final class PasskeyRegisterComponentFactoryImpl implements CreatePasskeyComponent.Factory {
        /**
         * Private, so instances come only from PasskeyRegisterComponent.factory().
         */
        private PasskeyRegisterComponentFactoryImpl() {
        }

        @Override
        public CreatePasskeyComponent create(CreatePasskeyPresenter presenterParam,
                CreatePasskeyUiState initialStateParam, SharedComponent sharedComponentParam,
                AppComponent7 androidComponentParam) {
            // A null for any of the four inputs throws NullPointerException here, before the
            // component is built.
            Preconditions.checkNotNull(presenterParam);
            Preconditions.checkNotNull(initialStateParam);
            Preconditions.checkNotNull(sharedComponentParam);
            Preconditions.checkNotNull(androidComponentParam);
            return new PasskeyRegisterComponentImpl(presenterParam, initialStateParam, sharedComponentParam, androidComponentParam);
        }
    }

    private PasskeyRegisterComponent() {
    }
}

package app.core;

import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageDehkhodaKeys;
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger component for the support message unit. The factory checks all four arguments and builds
 * SupportMessageComponentImpl, whose constructor wires the providers. DoubleCheck.provider makes
 * most bindings one instance per component, created on the first get. The Inject methods fill the
 * interactor and a view model from those bindings and from the outer dependencies.
 */
public final class SupportMessageComponent {
    private SupportMessageComponent() {
    }

    /**
     * Returns a new factory on each call.
     */
    public static SupportMessageApi.Creator factory() {
        return new ComponentFactory();
    }

    public static final class ComponentFactory implements SupportMessageApi.Creator {
        private ComponentFactory() {
        }

        @Override
        public SupportMessageApi create(SupportMessageInteractor supportMessageInteractor,
                SupportMessageUiState supportMessageUiState,
                SupportMessageDependencies guestProviders,
                AppComponent parentDependencies) {
            Preconditions.checkNotNull(supportMessageInteractor);
            Preconditions.checkNotNull(supportMessageUiState);
            Preconditions.checkNotNull(guestProviders);
            Preconditions.checkNotNull(parentDependencies);
            // parentDependencies is checked but not passed on, so nothing here reads from it.
            return new SupportMessageComponentImpl(guestProviders, supportMessageInteractor, supportMessageUiState);
        }
    }


    public static final class SupportMessageComponentImpl implements SupportMessageApi {
        public final Provider<ComposableHolders> composableHoldersProvider;
        /**
         * Not wrapped in DoubleCheck; the factory itself, not an instance, goes to the interactor.
         */
        public final SupportMessagePresenterFactory presenterProviderFactory;
        public final Provider<SupportMessageRouter> providesRouterProvider;
        public final Provider<StateProducer<SupportMessageUiState, SupportMessageEvent>> providesSupportMessageStateProvider;
        public final Provider<DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys>> providesSupportMessageTextProvider;
        public final Provider<DehkhodaProvider> provideSupportProvider;
        public final Provider<String> supportMessageFeatureTagProvider;
        /**
         * Wraps the interactor passed to create; the state, dehkhoda, text and router bindings
         * take it as an input.
         */
        public final Factory uiProvider;
        /**
         * Outer dependencies; each repository, action and context is read from them at call time,
         * and checkNotNullFromComponent throws if any is null.
         */
        public final SupportMessageDependencies guestProvidersApi;
        public final DehkhodaContainerProvider dehkhodaContainerProvider;

        /**
         * Reads the container on every get; caching comes only from the DoubleCheck around
         * provideSupportProvider.
         */
        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final SupportMessageDependencies guestProvidersApi;

            public DehkhodaContainerProvider(SupportMessageDependencies guestProvidersApi) {
                this.guestProvidersApi = guestProvidersApi;
            }

            @Override
            public DehkhodaContainer get() {
                return Preconditions.checkNotNullFromComponent(this.guestProvidersApi.dehkhodaContainer());
            }
        }

        /**
         * Sets the ticket repository, config manager and profile repository; both Inject methods
         * use it.
         */
        public final void injectViewModelDependencies(SupportViewModel supportViewModel) {
            SupportViewModelInjector.injectTicketRepository(supportViewModel, Preconditions.checkNotNullFromComponent(this.guestProvidersApi.ticketRepository()));
            SupportViewModelInjector.injectConfigManagerApi(supportViewModel, Preconditions.checkNotNullFromComponent(this.guestProvidersApi.configManagerApi()));
            SupportViewModelInjector.injectProfileRepository(supportViewModel, Preconditions.checkNotNullFromComponent(this.guestProvidersApi.profileRepository()));
        }

        public SupportMessageComponentImpl(SupportMessageDependencies guestProvidersApi, SupportMessageInteractor supportMessageInteractor, SupportMessageUiState supportMessageUiState) {
            this.guestProvidersApi = guestProvidersApi;
            // Holders and the interactor wrapper are built first, because the presenter, state,
            // dehkhoda, text and router bindings take them as inputs.
            Provider provider = DoubleCheck.provider(SupportMessageHoldersFactory.create());
            this.composableHoldersProvider = provider;
            Factory create = InstanceFactory.create(supportMessageInteractor);
            this.uiProvider = create;
            this.presenterProviderFactory = SupportMessagePresenterFactory.create(provider, create);
            // Seeds the state producer with the initial SupportMessageUiState that was passed to
            // create.
            this.providesSupportMessageStateProvider = DoubleCheck.provider(SupportMessageStateProducerFactory.create(InstanceFactory.create(supportMessageUiState), this.uiProvider));
            this.dehkhodaContainerProvider = new DehkhodaContainerProvider(guestProvidersApi);
            this.supportMessageFeatureTagProvider = DoubleCheck.provider(SupportMessageFeatureTagFactory.create());
            this.provideSupportProvider = DoubleCheck.provider(SupportMessageDehkhodaFactory.create(this.dehkhodaContainerProvider, this.supportMessageFeatureTagProvider, this.uiProvider));
            this.providesSupportMessageTextProvider = DoubleCheck.provider(SupportMessageTextResolverFactory.create(this.uiProvider));
            // Passes the component itself. DoubleCheck defers building the router until the first
            // router() call, after this constructor has finished.
            this.providesRouterProvider = DoubleCheck.provider(SupportMessageRouterFactory.create(InstanceFactory.create(this), this.uiProvider, this.composableHoldersProvider));
        }

        @Override
        public SupportMessageRouter router() {
            return this.providesRouterProvider.get();
        }

        @Override
        public void Inject(SupportViewModel supportViewModel) {
            injectViewModelDependencies(supportViewModel);
        }

        @Override
        public void Inject(SupportMessageInteractor supportMessageInteractor) {
            // Each call builds and fills a fresh view model before handing it to the interactor.
            SupportViewModel newInstance = TicketRepositoryInjectFactory.newInstance();
            injectViewModelDependencies(newInstance);
            ViewModelMembersInjector.injectDataProvider(supportMessageInteractor, newInstance);
            ViewModelMembersInjector.injectPresenterProvider(supportMessageInteractor, this.presenterProviderFactory);
            SupportMessageMembersInjector.injectMenuActions(supportMessageInteractor, Preconditions.checkNotNullFromComponent(this.guestProvidersApi.menuAction()));
            SupportMessageMembersInjector.injectSupportMessageActions(supportMessageInteractor, Preconditions.checkNotNullFromComponent(this.guestProvidersApi.supportMessageActions()));
            SupportMessageMembersInjector.injectContext(supportMessageInteractor, Preconditions.checkNotNullFromComponent(this.guestProvidersApi.context()));
            // State and dehkhoda come from DoubleCheck providers, so every interactor injected by
            // this component gets the same instances.
            SupportMessageMembersInjector.injectState(supportMessageInteractor, this.providesSupportMessageStateProvider.get());
            SupportMessageMembersInjector.injectDehkhoda(supportMessageInteractor, this.provideSupportProvider.get());
            // The text resolver is not resolved here; the lazy wrapper creates it on its first get
            // and then reuses it.
            SupportMessageMembersInjector.injectTextProvider(supportMessageInteractor, DoubleCheck.lazy(this.providesSupportMessageTextProvider));
        }
    }

}

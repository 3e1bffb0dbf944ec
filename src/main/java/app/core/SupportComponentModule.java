/*
 * Dagger component wiring for a support subcategory detail screen: a factory checks its three
 * inputs for null and builds a component that turns them into providers. The API service, router,
 * action flows, state and text are memoized with DoubleCheck and created once on first request,
 * while the presenter provider is not memoized. Parent-owned objects such as the ticket
 * repository, selected subcategory and network builder are fetched from the parent on every call.
 * Inject creates a fresh view, fills its API services and hands it, with the flows, to the
 * interactor.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions;
import cab.snapp.driver.support.units.supportSubcategoryDetail.network.BalyNetworkSupportSubcategoryDetailApiService;
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource;
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

import javax.inject.Provider;

public final class SupportComponentModule {

    private SupportComponentModule() {
    }

    /**
     * Returns a new stateless factory on each call; each create call builds an independent
     * component with its own cached instances.
     */
    public static SupportComponent.SupportComponentFactory factory() {
        return new SupportComponentFactoryImpl(0);
    }

    public static final class SupportComponentFactoryImpl implements SupportComponent.SupportComponentFactory {
        /**
         * The int argument is not read; construction delegates to the private constructor.
         */
        public SupportComponentFactoryImpl(int i) {
            this();
        }

        private SupportComponentFactoryImpl() {
        }

        @Override
        public SupportComponent create(SupportSubcategoryDetailInteractor interactor, SupportSubcategoryDetailUiState uiState, SupportSubcomponent supportSubcomponent) {
            // Each input is checked before the component is built, so a null argument throws
            // NullPointerException here with nothing constructed.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(supportSubcomponent);
            return new SupportComponentImpl(interactor, uiState, supportSubcomponent);
        }
    }

    public static final class SupportComponentImpl implements SupportComponent {
        public final SupportSubcomponent parentComponent;
        public final Provider<BalyNetworkSupportSubcategoryDetailApiService> subcategoryDetailApiServiceProvider;
        public final Provider<ComposableHolders> composableHoldersProvider;
        public final Factory interactorInstance;
        public final Provider<SupportSubcategoryDetailRouter> routerProvider;
        public final PresenterContractFactory5 presenterProvider;
        public final Provider<MutableSharedFlow<SupportSubmitTicketActions>> submitActionsProvider;
        public final Provider<MutableSharedFlow<SupportTransactionHistoryListActions>> transactionActionsProvider;
        public final Provider<MutableSharedFlow<SupportRideHistoryListActions>> rideActionsProvider;
        public final Provider<MutableSharedFlow<SupportTicketingChatActions>> chatActionsProvider;
        public final Provider<StateProducer<SupportSubcategoryDetailUiState, SupportTicketStateData>> stateProvider;
        public final Provider<DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey>> textProvider;
        public final Provider<MutableSharedFlow<SupportTicketItem>> selectedTicketFlowProvider;

        /**
         * Not memoized: every get asks the parent for its network service builder and throws
         * NullPointerException if it returns null.
         */
        public static final class SupportNetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final SupportSubcomponent component;

            public SupportNetworkServiceBuilderProvider(SupportSubcomponent supportSubcomponent) {
                this.component = supportSubcomponent;
            }

            @Override
            public NetworkServiceBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.component.networkServiceBuilder());
            }
        }

        public SupportComponentImpl(SupportSubcategoryDetailInteractor supportSubcategoryDetailInteractor, SupportSubcategoryDetailUiState supportSubcategoryDetailUiState, SupportSubcomponent supportSubcomponent) {
            this.parentComponent = supportSubcomponent;
            // Fields are assigned in dependency order because each factory captures provider
            // fields as they are now, and a field assigned later would still be null here. The
            // network builder provider created inline is uncached, but the API service built from
            // it is cached.
            this.subcategoryDetailApiServiceProvider = DoubleCheck.provider(SubcategoryDetailApiFactory.create(new SupportNetworkServiceBuilderProvider(supportSubcomponent)));
            this.composableHoldersProvider = DoubleCheck.provider(ResourceSourceFactory.create());
            this.interactorInstance = InstanceFactory.create(supportSubcategoryDetailInteractor);
            // The component passes itself to the router factory; the router is created on its
            // first get, not during this constructor.
            this.routerProvider = DoubleCheck.provider(SupportSubcategoryDetailRouterFactory.create(InstanceFactory.create(this), this.interactorInstance, this.composableHoldersProvider));
            // The presenter factory is stored without the DoubleCheck wrapper, so every get goes
            // through the factory.
            this.presenterProvider = PresenterContractFactory5.create(this.composableHoldersProvider, this.interactorInstance, () -> this.routerProvider.get().getWindowPreferencesApplier());
            this.submitActionsProvider = DoubleCheck.provider(SubmitActionsFactory.create());
            this.transactionActionsProvider = DoubleCheck.provider(TransactionActionsFactory.create());
            this.rideActionsProvider = DoubleCheck.provider(RideActionsFactory.create());
            this.chatActionsProvider = DoubleCheck.provider(ChatActionsFactory.create());
            // The UI state and interactor are wrapped in InstanceFactory, so the state factory
            // receives providers that always return those two exact objects.
            this.stateProvider = DoubleCheck.provider(SupportStateFactory.create(InstanceFactory.create(supportSubcategoryDetailUiState), this.interactorInstance));
            this.textProvider = DoubleCheck.provider(SupportTextFactory.create(this.interactorInstance));
            // This flow is not passed to the interactor in Inject; it is reached through
            // selectedTicketFlow.
            this.selectedTicketFlowProvider = DoubleCheck.provider(TicketFlowFactory.create());
        }

        @Override
        public void Inject(SupportSubcategoryDetailInteractor interactor) {
            // A new view is created per Inject call; its two API services are set inline here, as
            // Inject(SupportSubcategoryDetailView) does, before the view becomes the interactor's
            // data provider.
            SupportSubcategoryDetailView supportSubcategoryDetailViewNewInstance = SupportSubcategoryDetailViewFactory.newInstance();
            SupportSubcategoryDetailInjector.injectSubcategoryDetailApiService(supportSubcategoryDetailViewNewInstance, this.subcategoryDetailApiServiceProvider.get());
            SupportSubcomponent parent = this.parentComponent;
            SupportSubcategoryDetailInjector.injectTicketApiService(supportSubcategoryDetailViewNewInstance, Preconditions.checkNotNullFromComponent(parent.ticketApiService()));
            ViewModelMembersInjector.injectDataProvider(interactor, supportSubcategoryDetailViewNewInstance);
            ViewModelMembersInjector.injectPresenterProvider(interactor, this.presenterProvider);
            SupportViewInjector.injectSupportSubcategoryActions(interactor, Preconditions.checkNotNullFromComponent(parent.supportSubcategoryDetailActions()));
            // The flows injected below are the same cached instances the accessor methods return,
            // so outside callers and the interactor hold one shared flow each.
            SupportViewInjector.injectSupportSubmitTicketActions(interactor, this.submitActionsProvider.get());
            SupportViewInjector.injectSupportTransactionHistoryListActions(interactor, this.transactionActionsProvider.get());
            SupportViewInjector.injectSupportRideHistoryListActions(interactor, this.rideActionsProvider.get());
            // Parent-owned objects are fetched at injection time and checked for null; a parent
            // returning null aborts the injection partway, after earlier members are already set.
            SupportViewInjector.injectSelectedSubcategory(interactor, Preconditions.checkNotNullFromComponent(parent.selectedSubcategory()));
            SupportViewInjector.injectSupportTicketingChatActions(interactor, this.chatActionsProvider.get());
            SupportViewInjector.injectTicketRepository(interactor, Preconditions.checkNotNullFromComponent(parent.ticketRepository()));
            SupportViewInjector.injectState(interactor, this.stateProvider.get());
            SupportViewInjector.injectDehkhoda(interactor, Preconditions.checkNotNullFromComponent(parent.supportDehkhodaProvider()));
            // DoubleCheck.lazy over the memoized text provider resolves on its first get and
            // returns the same instance as the provider.
            SupportViewInjector.injectTextProvider(interactor, DoubleCheck.lazy(this.textProvider));
        }

        @Override
        public void Inject(SupportSubcategoryDetailView activity) {
            // Only the two API services are set; the view gets no interactor-level dependencies on
            // this path.
            SupportSubcategoryDetailInjector.injectSubcategoryDetailApiService(activity, this.subcategoryDetailApiServiceProvider.get());
            SupportSubcategoryDetailInjector.injectTicketApiService(activity, Preconditions.checkNotNullFromComponent(this.parentComponent.ticketApiService()));
        }

        @Override
        public NetworkServiceBuilder networkServiceBuilder() {
            // Delegated to the parent on every call rather than cached in this component.
            return Preconditions.checkNotNullFromComponent(this.parentComponent.networkServiceBuilder());
        }

        @Override
        public MutableSharedFlow<SupportRideHistoryListActions> rideActions() {
            // Returns the cached flow instance that Inject also gives the interactor.
            return this.rideActionsProvider.get();
        }

        @Override
        public SupportSubcategoryDetailRouter router() {
            return this.routerProvider.get();
        }

        @Override
        public MutableSharedFlow<SupportSubcategory> selectedSubcategory() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.selectedSubcategory());
        }

        @Override
        public MutableSharedFlow<SupportTicketItem> selectedTicketFlow() {
            return this.selectedTicketFlowProvider.get();
        }

        @Override
        public MutableSharedFlow<SupportSubmitTicketActions> submitActions() {
            // submitActions and supportSubmitTicketActions read the same memoized provider, so
            // both return one shared flow.
            return this.submitActionsProvider.get();
        }

        @Override
        public DehkhodaProvider supportDehkhodaProvider() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.supportDehkhodaProvider());
        }

        @Override
        public MutableSharedFlow<SupportSubmitTicketActions> supportSubmitTicketActions() {
            return this.submitActionsProvider.get();
        }

        @Override
        public MutableSharedFlow<SupportTicketingChatActions> supportTicketingChatActions() {
            return this.chatActionsProvider.get();
        }

        @Override
        public TicketRepository ticketRepository() {
            // Not cached here; the parent decides whether repeated calls return the same
            // repository.
            return Preconditions.checkNotNullFromComponent(this.parentComponent.ticketRepository());
        }

        @Override
        public MutableSharedFlow<SupportTransactionHistoryListActions> transactionActions() {
            return this.transactionActionsProvider.get();
        }
    }
}

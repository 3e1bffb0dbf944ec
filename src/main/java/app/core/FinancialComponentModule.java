/*
 * Dagger component wiring for a financial screen: a builder collects six collaborator objects,
 * rejecting null at each setter and any missing one at build, and the built component turns them
 * into a graph of providers. Most providers are memoized with DoubleCheck, so API services,
 * repositories, flows, router and presenter are created once per component on first request and
 * shared afterwards. Objects owned by the parent, network or config components are instead fetched
 * from them on every call and rejected if null. Inject wires a fresh FinancialView and hands it,
 * plus the cached objects, to the interactor.
 */
package app.core;

import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions;
import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService;
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys;
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts;
import cab.snapp.driver.financial.units.financial.network.BalyNetworkFinancialApiService;
import cab.snapp.driver.financial.units.iban.api.IbanActions;
import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService;
import cab.snapp.driver.financial.units.topup.api.TopUpActions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FinancialComponentModule {

    private FinancialComponentModule() {
    }

    /**
     * Each call returns a new, empty builder; all of its setters must be called before build, or
     * build throws IllegalStateException.
     */
    public static BankingComponent.Builder builder() {
        return new FinancialComponentBuilderImpl(0);
    }

    /**
     * Mutable holder for the inputs of one component; setters return this for chaining, and a
     * setter called twice keeps the last value.
     */
    public static final class FinancialComponentBuilderImpl implements BankingComponent.Builder {
        public FinancialInteractor interactor;
        public ConfigManagerComponent configManagerComponent;
        public FinancialUiState uiState;
        public ParentComponent parentComponent;
        public AppComponent7 networkComponent;
        public ParentDependencies reportComponent;

        /**
         * The int argument is not read; the call only delegates to the private no-argument
         * constructor.
         */
        public FinancialComponentBuilderImpl(int i) {
            this();
        }

        @Override
        public FinancialComponentBuilderImpl networkComponent(AppComponent7 component) {
            // checkNotNull throws NullPointerException at once, so a null input fails here rather
            // than later inside build.
            this.networkComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public FinancialComponentBuilderImpl configManagerComponent(ConfigManagerComponent component) {
            this.configManagerComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public FinancialComponentBuilderImpl reportComponent(ParentDependencies component) {
            this.reportComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public FinancialComponentBuilderImpl parentComponent(ParentComponent component) {
            this.parentComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public FinancialComponentBuilderImpl interactor(FinancialInteractor interactor) {
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public FinancialComponentBuilderImpl uiState(FinancialUiState uiState) {
            this.uiState = Preconditions.checkNotNull(uiState);
            return this;
        }

        /**
         * Every required field is checked in this order before anything is constructed, so the
         * IllegalStateException names the earliest missing input in this list.
         */
        @Override
        public BankingComponent build() {
            Preconditions.checkBuilderRequirement(this.interactor, FinancialInteractor.class);
            Preconditions.checkBuilderRequirement(this.uiState, FinancialUiState.class);
            Preconditions.checkBuilderRequirement(this.parentComponent, ParentComponent.class);
            Preconditions.checkBuilderRequirement(this.networkComponent, AppComponent7.class);
            Preconditions.checkBuilderRequirement(this.reportComponent, ParentDependencies.class);
            Preconditions.checkBuilderRequirement(this.configManagerComponent, ConfigManagerComponent.class);
            return new FinancialComponentImpl(this.parentComponent, this.networkComponent, this.configManagerComponent, this.interactor, this.uiState);
        }

        private FinancialComponentBuilderImpl() {
        }
    }

    /**
     * Built once per build call; the constructor creates all provider objects, but most real
     * instances are created lazily on the first get of their provider.
     */
    public static final class FinancialComponentImpl implements BankingComponent {
        public final ParentComponent parentComponent;
        public final AppComponent7 networkComponent;
        public final NetworkServiceBuilderProvider networkServiceProvider;
        public final Provider<BalyNetworkFinancialApiService> financialApiServiceProvider;
        public final Provider<BalyNetworkDebitCardApiService> debitCardApiServiceProvider;
        public final Provider<DebitCardRepository> debitCardRepositoryProvider;
        public final Provider<BalyNetworkIbanApiService> ibanApiServiceProvider;
        public final Provider<IbanRepository> ibanRepositoryProvider;
        public final Provider<ComposableHolders> composableHoldersProvider;
        public final Factory interactorInstance;
        public final Provider<FinancialRouter> routerProvider;
        public final Provider<WindowPreferencesApplier2> windowPreferencesProvider;
        public final Provider<FinancialInteractor.FinancialView> presenterProvider;
        public final Provider<MutableStateFlow<BankAccountInteractions>> bankAccountInteractionsProvider;
        public final Provider<MutableSharedFlow<TopUpActions>> topUpActionsProvider;
        public final Provider<PaymentRepository> paymentRepositoryProvider;
        public final Provider<StateProducer<FinancialUiState, DialogAction>> stateProvider;
        public final DehkhodaContainerProvider dehkhodaContainerProvider;
        public final Provider<String> dehkhodaKeyProvider;
        public final Provider<DehkhodaProvider> dehkhodaProvider;
        public final Provider<DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys>> textProvider;
        public final Provider<MutableSharedFlow<IbanActions>> ibanInteractionsProvider;

        /**
         * Not memoized: each get asks the config manager component again and throws
         * NullPointerException if it returns null.
         */
        public static final class ConfigManagerApiProvider implements Provider<ConfigManagerApi> {
            public final ConfigManagerComponent component;

            public ConfigManagerApiProvider(ConfigManagerComponent configManagerComponent) {
                this.component = configManagerComponent;
            }

            @Override
            public ConfigManagerApi get() {
                return Preconditions.checkNotNullFromComponent(this.component.getConfigManagerApi());
            }
        }

        @Override
        public CreditRepository creditRepository() {
            // Not cached here; each call asks the parent component, so the parent decides whether
            // the same repository comes back.
            return Preconditions.checkNotNullFromComponent(this.parentComponent.creditRepository());
        }

        @Override
        public BalyNetworkDebitCardApiService debitApiService() {
            // Returns the one memoized service, built on the first call from the network service
            // builder; later calls and injections share it.
            return this.debitCardApiServiceProvider.get();
        }

        @Override
        public DebitCardRepository debitCardRepo() {
            return this.debitCardRepositoryProvider.get();
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            // dehkhoda and provideDehkhoda read the same memoized provider, so both return the
            // identical instance.
            return this.dehkhodaProvider.get();
        }

        @Override
        public BalyNetworkIbanApiService ibanApiService() {
            return this.ibanApiServiceProvider.get();
        }

        @Override
        public MutableSharedFlow<IbanActions> ibanInteractions() {
            return this.ibanInteractionsProvider.get();
        }

        @Override
        public IbanRepository ibanRepo() {
            return this.ibanRepositoryProvider.get();
        }

        @Override
        public NetworkServiceBuilder networkServiceBuilder() {
            // Unlike the cached API services, this goes to the network component on each call.
            return Preconditions.checkNotNullFromComponent(this.networkComponent.networkServiceBuilder());
        }

        @Override
        public PaymentRepository paymentRepository() {
            return this.paymentRepositoryProvider.get();
        }

        @Override
        public DehkhodaProvider provideDehkhoda() {
            return this.dehkhodaProvider.get();
        }

        @Override
        public FinancialRouter router() {
            return this.routerProvider.get();
        }

        @Override
        public MutableStateFlow<BankAccountInteractions> bankAccountsInteractions() {
            // The flow is created once, and the same instance is also injected into the
            // interactor, so callers of this method and the interactor hold one shared flow.
            return this.bankAccountInteractionsProvider.get();
        }

        @Override
        public MutableSharedFlow<TopUpActions> topUpActions() {
            return this.topUpActionsProvider.get();
        }

        // 向数据提供者注入所需依赖
        public final void injectFinancialView(FinancialView view) {
            // Fills six view dependencies: the API service and the debit card and IBAN
            // repositories come from this component's memoized providers, while profile, credit
            // and shared-preferences objects are fetched from the parent on every call and a null
            // from the parent throws NullPointerException partway through.
            FinancialViewInjector.injectFinancialApiService(view, this.financialApiServiceProvider.get());
            ParentComponent parent = this.parentComponent;
            FinancialViewInjector.injectProfileRepository(view, Preconditions.checkNotNullFromComponent(parent.profileRepository()));
            FinancialViewInjector.injectCreditRepository(view, Preconditions.checkNotNullFromComponent(parent.creditRepository()));
            FinancialViewInjector.injectDebitCardRepository(view, this.debitCardRepositoryProvider.get());
            FinancialViewInjector.injectIbanRepository(view, this.ibanRepositoryProvider.get());
            FinancialViewInjector.injectSharedPreferences(view, Preconditions.checkNotNullFromComponent(parent.sharedPreferencesManager()));
        }

        @Override
        public void Inject(FinancialInteractor interactor) {
            // A new view is created for every Inject call and fully injected before the interactor
            // receives it as its data provider.
            FinancialView financialViewNewInstance = FinancialViewFactory.newInstance();
            injectFinancialView(financialViewNewInstance);
            ViewModelMembersInjector.injectDataProvider(interactor, financialViewNewInstance);
            // The presenter is passed as a Provider, not an instance, so it is not built here; its
            // first get builds the router, then window preferences, then the presenter.
            ViewModelMembersInjector.injectPresenterProvider(interactor, this.presenterProvider);
            FinancialMembersInjector.injectBankAccountsInteractions(interactor, this.bankAccountInteractionsProvider.get());
            FinancialMembersInjector.injectTopUpActions(interactor, this.topUpActionsProvider.get());
            FinancialMembersInjector.injectFinancialActions(interactor, Preconditions.checkNotNullFromComponent(this.parentComponent.financialActions()));
            FinancialMembersInjector.injectGson(interactor, Preconditions.checkNotNullFromComponent(this.networkComponent.getGson()));
            FinancialMembersInjector.injectPaymentRepository(interactor, this.paymentRepositoryProvider.get());
            FinancialMembersInjector.injectState(interactor, this.stateProvider.get());
            FinancialMembersInjector.injectDehkhoda(interactor, this.dehkhodaProvider.get());
            // DoubleCheck.lazy wraps the already memoized textProvider, so the Lazy resolves on
            // its first get and yields the same instance as the provider.
            FinancialMembersInjector.injectTextProvider(interactor, DoubleCheck.lazy(this.textProvider));
        }

        @Override
        public void Inject(FinancialView activity) {
            // This path sets only the view-level dependencies; no interactor wiring happens here.
            injectFinancialView(activity);
        }

        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AppComponent7 component;

            public NetworkServiceBuilderProvider(AppComponent7 appComponent7) {
                this.component = appComponent7;
            }

            @Override
            public NetworkServiceBuilder get() {
                // Not memoized; every get re-reads the network component, while the API service
                // providers built on top of it are memoized.
                return Preconditions.checkNotNullFromComponent(this.component.networkServiceBuilder());
            }
        }

        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final ParentComponent component;

            public DehkhodaContainerProvider(ParentComponent parentComponent) {
                this.component = parentComponent;
            }

            @Override
            public DehkhodaContainer get() {
                // Not memoized; each get asks the parent component and throws NullPointerException
                // on a null result.
                return Preconditions.checkNotNullFromComponent(this.component.dehkhodaContainer());
            }
        }

        public FinancialComponentImpl(ParentComponent parentComponent, AppComponent7 appComponent7, ConfigManagerComponent configManagerComponent, FinancialInteractor financialInteractor, FinancialUiState financialUiState) {
            this.parentComponent = parentComponent;
            this.networkComponent = appComponent7;
            // Fields are assigned in dependency order: each factory captures the provider fields
            // it needs at this moment, and a final field read before its assignment is still null,
            // so moving a line above its dependencies breaks the graph.
            this.networkServiceProvider = new NetworkServiceBuilderProvider(appComponent7);
            this.financialApiServiceProvider = DoubleCheck.provider(FinancialApiServiceFactory.create(this.networkServiceProvider));
            this.debitCardApiServiceProvider = DoubleCheck.provider(DebitCardApiServiceFactory.create(this.networkServiceProvider));
            // The repository is built from the debit card API service provider, so building the
            // repository also builds that shared service.
            this.debitCardRepositoryProvider = DoubleCheck.provider(DebitCardRepositoryFactory.create(this.debitCardApiServiceProvider));
            this.ibanApiServiceProvider = DoubleCheck.provider(IbanApiServiceFactory.create(this.networkServiceProvider));
            this.ibanRepositoryProvider = DoubleCheck.provider(IbanRepositoryFactory.create(this.ibanApiServiceProvider));
            this.composableHoldersProvider = DoubleCheck.provider(DependencyFactory.create());
            this.interactorInstance = InstanceFactory.create(financialInteractor);
            // InstanceFactory.create(this) hands the component itself to the router factory; the
            // router is built only on its first get, after this constructor has finished.
            this.routerProvider = DoubleCheck.provider(FinancialRouterFactory.create(InstanceFactory.create(this), this.interactorInstance, this.composableHoldersProvider));
            this.windowPreferencesProvider = DoubleCheck.provider(WindowPreferencesFactory.create(this.routerProvider));
            // The presenter depends on window preferences, which depend on the router, so the
            // first presenter get builds all three, router first.
            this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(this.composableHoldersProvider, this.interactorInstance, this.windowPreferencesProvider));
            this.bankAccountInteractionsProvider = DoubleCheck.provider(BankAccountInteractionsFactory.create());
            this.topUpActionsProvider = DoubleCheck.provider(TopUpActionsFactory.create());
            // The config manager API is reached through a non-memoized provider; the resulting
            // payment repository is what gets cached.
            this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(new ConfigManagerApiProvider(configManagerComponent)));
            this.stateProvider = DoubleCheck.provider(FinancialStateFactory.create(InstanceFactory.create(financialUiState), this.interactorInstance));
            this.dehkhodaContainerProvider = new DehkhodaContainerProvider(parentComponent);
            this.dehkhodaKeyProvider = DoubleCheck.provider(DehkhodaTextKeyFactory.create());
            this.dehkhodaProvider = DoubleCheck.provider(DehkhodaFactory.create(this.dehkhodaContainerProvider, this.dehkhodaKeyProvider, this.interactorInstance));
            // The lambda captures the constructor argument directly instead of going through
            // interactorInstance; both refer to the same interactor.
            this.textProvider = DoubleCheck.provider(() -> FinancialModule.provideTextProvider(financialInteractor));
            this.ibanInteractionsProvider = DoubleCheck.provider(IbanInteractionsFactory.create());
        }
    }
}

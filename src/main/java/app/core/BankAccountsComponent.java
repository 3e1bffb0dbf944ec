/*
 * Wires the bank accounts unit by hand. The constructor makes memoised providers for the state
 * producer, the composable holders, the messages flow and the router. Inject fills the interactor
 * and a new data provider from those providers and from the parent's dependencies. Every other
 * dependency method passes straight to the parent. Because the component is itself a
 * BankingDependencyProvider, the IBAN and debit card builders it creates receive the same parent
 * objects.
 */
package app.core;

import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions;
import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService;
import cab.snapp.driver.financial.units.iban.api.IbanActions;
import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The bank accounts unit's component. It hands its IBAN and debit card units what the financial
 * component gave it, and the messages flow of its module.
 */
public final class BankAccountsComponent implements Component2<BankAccountsInteractor, BankAccountsDataProvider>, BankingDependencyProvider {
    public final BankingDependencyProvider dependencies;
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<StateProducer<BankAccountUiState, ToggleEvents>> stateProvider;
    public final Provider<MutableSharedFlow<Pair<MessageType, String>>> messagesProvider;
    public final Provider<BankAccountsRouter> routerProvider;

    public BankAccountsComponent(BankingDependencyProvider dependencies, BankAccountsInteractor interactor, BankAccountUiState uiState) {
        this.dependencies = dependencies;
        // Each DoubleCheck.provider runs its module method once and then returns the same object,
        // so the interactor and the router share one state producer, one set of holders and one
        // messages flow.
        this.composableHoldersProvider = DoubleCheck.provider(FeatureModule::composableHolders);
        // The state producer captures the initial uiState and the interactor passed to the
        // constructor.
        this.stateProvider = DoubleCheck.provider(() -> FeatureModule.stateProducer(uiState, interactor));
        this.messagesProvider = DoubleCheck.provider(FeatureModule::provideMessages);
        // Built lazily: the router receives this component, complete by then.
        this.routerProvider = DoubleCheck.provider(() -> FeatureModule.router(this, interactor, composableHoldersProvider.get()));
    }

    public BankAccountsRouter router() {
        return routerProvider.get();
    }

    /** The builder of the IBAN tab's unit. */
    public IbanBuilder getDependenciesLazy() {
        // Each call makes a new builder. Passing this gives the IBAN unit this component's
        // forwarding methods as its dependencies.
        return new IbanBuilder(this);
    }

    /** The builder of the debit card tab's unit. */
    public DebitCardBuilder getProvider() {
        return new DebitCardBuilder(this);
    }

    public MutableSharedFlow<Pair<MessageType, String>> messages() {
        return messagesProvider.get();
    }

    @Override
    public void Inject(BankAccountsInteractor interactor) {
        // A fresh data provider is made for each injection and given the parent's IBAN and debit
        // card repositories before the interactor receives it.
        BankAccountsDataProvider dataProvider = new BankAccountsDataProvider();
        Inject(dataProvider);
        ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
        interactor.setBankAccountInteractions(dependencies.bankAccountsInteractions());
        interactor.setIbanInteractions(dependencies.ibanInteractions());
        interactor.setState(stateProvider.get());
        interactor.setDehkhoda(dependencies.provideDehkhoda());
        // DoubleCheck.lazy delays building the text provider until it is first used, then keeps
        // it.
        interactor.setTextProvider(DoubleCheck.lazy(() -> FeatureModule.provideTextProvider(interactor)));
        // This presenter provider is not memoised: each get calls presenterContract again, though
        // always with the same memoised composable holders.
        ViewModelMembersInjector.injectPresenterProvider(interactor, () -> FeatureModule.presenterContract(composableHoldersProvider.get(), interactor));
    }

    @Override
    public void Inject(BankAccountsDataProvider dataProvider) {
        dataProvider.ibanRepository = dependencies.ibanRepo();
        dataProvider.debitCardRepository = dependencies.debitCardRepo();
    }

    /**
     * From here on, each method returns the parent's object unchanged.
     */
    @Override
    public MutableStateFlow<BankAccountInteractions> bankAccountsInteractions() {
        return dependencies.bankAccountsInteractions();
    }

    @Override
    public BalyNetworkDebitCardApiService debitApiService() {
        return dependencies.debitApiService();
    }

    @Override
    public DebitCardRepository debitCardRepo() {
        return dependencies.debitCardRepo();
    }

    @Override
    public DehkhodaProvider dehkhoda() {
        return dependencies.dehkhoda();
    }

    @Override
    public BalyNetworkIbanApiService ibanApiService() {
        return dependencies.ibanApiService();
    }

    @Override
    public MutableSharedFlow<IbanActions> ibanInteractions() {
        return dependencies.ibanInteractions();
    }

    @Override
    public IbanRepository ibanRepo() {
        return dependencies.ibanRepo();
    }

    @Override
    public DehkhodaProvider provideDehkhoda() {
        return dependencies.provideDehkhoda();
    }
}

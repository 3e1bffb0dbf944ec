/*
 * Builds the debit card unit's graph from the bank accounts component and DebitCardModule. The
 * holders, the state producer and the router are each wrapped in DoubleCheck, so each one is made
 * once and then shared. Inject(DebitCardScreen) fills the interactor, after first making its own
 * DebitCardData and injecting it.
 */
package app.core;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** The debit card unit's component: its graph over what the bank accounts unit hands on. */
public final class DebitCardComponent implements Component2<DebitCardScreen, DebitCardData> {
    public final BankAccountsComponent dependencies;
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<StateProducer<DebitCardUiState, ActionEvents>> stateProvider;
    public final Provider<DebitCardRouter> routerProvider;

    public DebitCardComponent(BankAccountsComponent dependencies, DebitCardScreen interactor, DebitCardUiState uiState) {
        this.dependencies = dependencies;
        this.composableHoldersProvider = DoubleCheck.provider(DebitCardModule::composableHolders);
        // uiState is captured here, so the state starts from whatever card the builder read when
        // it made this component.
        this.stateProvider = DoubleCheck.provider(() -> DebitCardModule.stateProducer(uiState, interactor));
        // Built lazily: the router receives this component, complete by then.
        this.routerProvider = DoubleCheck.provider(() -> DebitCardModule.router(this, interactor, composableHoldersProvider.get()));
    }

    public DebitCardRouter router() {
        return routerProvider.get();
    }

    @Override
    public void Inject(DebitCardScreen interactor) {
        DebitCardData dataProvider = new DebitCardData();
        // The data provider gets its API service and repository before the interactor can reach
        // it.
        Inject(dataProvider);
        ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
        interactor.setMessages(dependencies.messages());
        interactor.setState(stateProvider.get());
        interactor.setDehkhoda(dependencies.provideDehkhoda());
        interactor.setTextProvider(DoubleCheck.lazy(() -> DebitCardModule.provideTextProvider(interactor)));
        // router() is reached only when the window preferences applier supplier is invoked, not
        // while injecting.
        ViewModelMembersInjector.injectPresenterProvider(interactor, () -> DebitCardModule.presenterContract(
                composableHoldersProvider.get(), interactor, () -> DebitCardModule.windowPreferencesApplier(router())));
    }

    @Override
    public void Inject(DebitCardData dataProvider) {
        dataProvider.debitCardApiService = dependencies.debitApiService();
        dataProvider.debitCardRepository = dependencies.debitCardRepo();
    }
}

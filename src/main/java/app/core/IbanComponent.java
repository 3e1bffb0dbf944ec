/*
 * Builds the IBAN unit's graph from the banking dependencies: one composable holders set, one
 * state producer and one router per component. It then injects the interactor and its data
 * provider from them.
 */
package app.core;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** The IBAN unit's component: its graph over what the bank accounts unit hands on. */
public final class IbanComponent implements Component2<IbanInteractor, IbanDataProvider> {
    public final BankingDependencyProvider dependencies;
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<StateProducer<IbanUiState, IbanAction>> stateProvider;
    public final Provider<IbanRouter> routerProvider;

    public IbanComponent(BankingDependencyProvider dependencies, IbanInteractor interactor, IbanUiState uiState) {
        this.dependencies = dependencies;
        // DoubleCheck.provider creates the value on the first get() and returns that same instance
        // afterwards.
        this.composableHoldersProvider = DoubleCheck.provider(IbanModule::composableHolders);
        this.stateProvider = DoubleCheck.provider(() -> IbanModule.stateProducer(uiState, interactor));
        // Built lazily: the router receives this component, complete by then.
        this.routerProvider = DoubleCheck.provider(() -> IbanModule.router(this, interactor, composableHoldersProvider.get()));
    }

    public IbanRouter router() {
        return routerProvider.get();
    }

    @Override
    public void Inject(IbanInteractor interactor) {
        // A new data provider for each interactor injection. Its repository and API service are
        // set before the interactor receives it, since both fields are lateinit.
        IbanDataProvider dataProvider = new IbanDataProvider();
        Inject(dataProvider);
        ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
        interactor.setIbanInteractions(dependencies.ibanInteractions());
        // The interactor gets the same state producer that the component holds.
        interactor.setState(stateProvider.get());
        interactor.setDehkhoda(dependencies.provideDehkhoda());
        interactor.setTextProvider(DoubleCheck.lazy(() -> IbanModule.provideTextProvider(interactor)));
        // Not memoized: each get() of this provider builds a new presenter contract, whose window
        // preferences applier reaches the router only when asked.
        ViewModelMembersInjector.injectPresenterProvider(interactor, () -> IbanModule.presenterContract(
                composableHoldersProvider.get(), interactor, () -> IbanModule.windowPreferencesApplier(router())));
    }

    @Override
    public void Inject(IbanDataProvider dataProvider) {
        dataProvider.ibanRepository = dependencies.ibanRepo();
        dataProvider.ibanApiService = dependencies.ibanApiService();
    }
}

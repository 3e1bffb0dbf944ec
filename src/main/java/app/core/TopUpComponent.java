/*
 * The top-up unit's object graph over the parent's BankingServices. The composable holders, the
 * state producer, the network API service and the router are each made once per component and
 * built on first use. router() is the entry point. Inject(TopUpPresenter) makes a data provider
 * and fills it from the parent, then gives the presenter its state, the shared top-up actions
 * flow, the dehkhoda provider, a lazy text resolver and a factory for its view.
 */
package app.core;

import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys;
import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts;
import cab.snapp.driver.financial.units.topup.network.BalyNetworkTopUpApiService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.jvm.JvmClassMappingKt;

/** The top-up unit's component: its graph over what the financial component hands on. */
public final class TopUpComponent implements Component2<TopUpPresenter, TopUpDataProvider> {
    public final BankingServices dependencies;
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<StateProducer<TopUpUiState, PaymentTabEvent>> stateProvider;
    public final Provider<BalyNetworkTopUpApiService> apiServiceProvider;
    public final Provider<TopUpRouter> routerProvider;

    public TopUpComponent(BankingServices dependencies, TopUpPresenter interactor, TopUpUiState uiState) {
        this.dependencies = dependencies;
        this.composableHoldersProvider = DoubleCheck.provider(ComposableHolderImpl::new);
        // One state producer serves both the presenter (setState) and the view (its presenter
        // handler), so both see the same state.
        this.stateProvider = DoubleCheck.provider(() -> new StateProducerImpl<>(uiState, new InteractorActionBinder(interactor, 0)));
        // The parent's network builder creates the service on the first get, which is the first
        // Inject of a data provider.
        this.apiServiceProvider = DoubleCheck.provider(() -> dependencies.networkServiceBuilder().build(BalyNetworkTopUpApiService.class));
        // Built lazily: the router receives this component, complete by then.
        this.routerProvider = DoubleCheck.provider(() -> new TopUpRouter(this, interactor, composableHoldersProvider.get()));
    }

    public TopUpRouter router() {
        return routerProvider.get();
    }

    @Override
    public void Inject(TopUpPresenter interactor) {
        // Every Inject call makes a new data provider; unlike the providers above, it is not kept.
        TopUpDataProvider dataProvider = new TopUpDataProvider();
        Inject(dataProvider);
        ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
        interactor.setState(stateProvider.get());
        interactor.setTopUpActions(dependencies.topUpActions());
        interactor.setDehkhoda(dependencies.provideDehkhoda());
        interactor.setTextProvider(DoubleCheck.lazy(() -> new DehkhodaTextResolver<TopUpTexts, FinancialDehkhodaKeys>(
                interactor.getResourceProvider(), new FinancialDehkhodaKeys(), JvmClassMappingKt.getKotlinClass(TopUpTexts.class))));
        ViewModelMembersInjector.injectPresenterProvider(interactor,
                () -> new TopUpView(new ComposableHolderWrapper(composableHoldersProvider.get()), stateProvider.get().getPresenterHandler()));
    }

    @Override
    public void Inject(TopUpDataProvider dataProvider) {
        dataProvider.creditRepository = dependencies.creditRepository();
        dataProvider.paymentRepository = dependencies.paymentRepository();
        dataProvider.topUpApiService = apiServiceProvider.get();
    }
}

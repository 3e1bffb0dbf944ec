/*
 * Wires the incentive history by hand: the constructor stores the parent and sets up
 * single-instance providers for the state producer and the router, and Inject then fills the
 * presenter's fields from the parent and from those providers. Because the state producer is
 * created once, the compose view's presenter handler and the presenter's uiState are the same
 * object. The presenter's fields stay unset until Inject has run.
 */
package app.core;

import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys;
import cab.snapp.driver.incentive.units.history.dehkhoda.IncentiveHistoryTexts;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** Component of the incentive history: the plans' repository and actions come from the incentive unit. */
final class IncentiveHistoryComponent implements Component2<IncentiveHistoryPresenter, IncentiveHistoryDataProvider> {
    private final IncentiveDependencies parent;
    private final ComposableHolders composableHolders = new ComposableHoldersImpl();
    private final Provider<StateProducer<IncentiveHistoryUiState, IncentiveHistoryEvent>> stateProvider;
    private final Provider<IncentiveHistoryRouter> routerProvider;

    IncentiveHistoryComponent(IncentiveHistoryPresenter presenter, IncentiveHistoryUiState uiState, IncentiveDependencies parent) {
        this.parent = Preconditions.checkNotNull(parent);
        // DoubleCheck makes the first get create the producer and every later get return that same
        // one.
        this.stateProvider = DoubleCheck.provider(() -> new StateProducerImpl<>(uiState, new InteractorActionBinder(presenter, 0)));
        this.routerProvider = DoubleCheck.provider(() -> new IncentiveHistoryRouter(this, presenter, composableHolders));
    }

    IncentiveHistoryRouter router() {
        return routerProvider.get();
    }

    @Override
    public void Inject(IncentiveHistoryPresenter presenter) {
        // The data provider only reads the config on demand, so making a new one on each Inject
        // holds no state of its own.
        IncentiveHistoryDataProvider dataProvider = new IncentiveHistoryDataProvider(Preconditions.checkNotNullFromComponent(parent.configManagerApi()));
        Inject(dataProvider);
        presenter.dataProvider = dataProvider;
        // A lambda, so a new view is made on each call, but each reads the one shared state
        // producer.
        presenter.presenterProvider = () -> new IncentiveHistoryComposeView(new ComposableHolderWrapper(composableHolders), stateProvider.get().getPresenterHandler());
        presenter.dehkhoda = Preconditions.checkNotNullFromComponent(parent.dehkhoda());
        presenter.incentiveHistoryActions = Preconditions.checkNotNullFromComponent(parent.getIncentiveHistoryActions());
        presenter.incentiveRepository = Preconditions.checkNotNullFromComponent(parent.getIncentiveRepository());
        presenter.uiState = stateProvider.get();
        // DoubleCheck.lazy defers building the resolver to its first get, so
        // presenter.resourceProvider is read then, not during Inject.
        presenter.setTextProvider(DoubleCheck.lazy(() -> new DehkhodaTextResolver<>(presenter.resourceProvider, new IncentiveKeys(), kotlin.jvm.JvmClassMappingKt.getKotlinClass(IncentiveHistoryTexts.class))));
    }

    @Override
    public void Inject(IncentiveHistoryDataProvider dataProvider) {
    }
}

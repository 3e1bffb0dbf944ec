/*
 * Builds a past ride's details screen. The constructor sets up the state producer and router as
 * single-instance providers. Inject(presenter) creates the RideDetailsInteractor with the list's
 * config manager and gives the presenter a view factory over the shared state. It also hands over
 * the list's dehkhoda, gson, details actions and ride history info.
 */
package app.core;

import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys;
import cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda.RideDetailsTexts;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Component of a past ride's details: everything but its view, state and texts comes from the ride
 * history list above it.
 */
public final class RideDetailsComponent implements Component2<RideDetailsPresenter, RideDetailsInteractor> {
    private final RideHistorySubcomponent parent;
    private final ComposableHolders composableHolders = new ComposableHoldersImpl();
    private final Provider<StateProducer<RideDetailsUiState, RideDetailsEvent>> stateProvider;
    private final Provider<RideDetailsRouter> routerProvider;

    public RideDetailsComponent(RideDetailsPresenter presenter, RideDetailsUiState uiState, RideHistorySubcomponent parent) {
        // The parent is checked at construction. Each object it returns is checked with
        // checkNotNullFromComponent, so a null from the list fails in Inject(presenter).
        this.parent = Preconditions.checkNotNull(parent);
        // DoubleCheck.provider creates one state producer on first get. Both the view's presenter
        // handler and presenter.setState use that same instance.
        this.stateProvider = DoubleCheck.provider(() -> new StateProducerImpl<>(uiState, new InteractorActionBinder(presenter, 0)));
        this.routerProvider = DoubleCheck.provider(() -> new RideDetailsRouter(this, presenter, composableHolders));
    }

    public RideDetailsRouter router() {
        return routerProvider.get();
    }

    @Override
    public void Inject(RideDetailsPresenter presenter) {
        RideDetailsInteractor dataProvider = new RideDetailsInteractor(Preconditions.checkNotNullFromComponent(parent.configManagerApi()));
        Inject(dataProvider);
        presenter.dataProvider = dataProvider;
        // Each call makes a new view, but all of them draw into the same holders and send events
        // to the one state producer's handler.
        presenter.presenterProvider = () -> new RideDetailsView(new ComposableHolderWrapper(composableHolders), stateProvider.get().getPresenterHandler());
        presenter.setDehkhoda(Preconditions.checkNotNullFromComponent(parent.dehkhoda()));
        presenter.setGson(Preconditions.checkNotNullFromComponent(parent.gson()));
        presenter.setRideDetailsActions(Preconditions.checkNotNullFromComponent(parent.rideDetailsActions()));
        presenter.setRideHistoryInfo(Preconditions.checkNotNullFromComponent(parent.rideHistoryInfo()));
        presenter.setState(stateProvider.get());
        // The text resolver is built once, on first get, from the presenter's resource provider
        // and RideHistoryKeys.
        presenter.setTextProvider(DoubleCheck.lazy(() -> new DehkhodaTextResolver<>(presenter.resourceProvider, new RideHistoryKeys(), kotlin.jvm.JvmClassMappingKt.getKotlinClass(RideDetailsTexts.class))));
    }

    /**
     * The interactor receives its only input, the config manager, through its constructor in
     * Inject(presenter).
     */
    @Override
    public void Inject(RideDetailsInteractor dataProvider) {
    }
}

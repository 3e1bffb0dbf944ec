/*
 * Dagger members injector that fills the fields of a RideHistoryInteractor2 from nine providers.
 * injectMembers resolves most dependencies at call time with get() and hands the presenter over as
 * the Provider itself. It also wraps the text resolver provider in a lazy that resolves on first
 * use. The static inject methods each set one field and are what injectMembers calls for the
 * fields this class sets itself; the data provider and presenter go through
 * ViewModelMembersInjector instead.
 */
package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions;
import cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportRideHistoryMembersInjector implements MembersInjector<RideHistoryInteractor2> {
    public final Provider<SupportRideHistoryDataProvider> dataProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<MutableSharedFlow<SupportRideDetailsActions>> rideDetailsActionsProvider;
    public final Provider<MutableSharedFlow<RideHistoryInfo>> rideHistoryInfoProvider;
    public final Provider<MutableSharedFlow<MenuUnitsActions>> rideHistoryActionsProvider;
    /**
     * Passed on unresolved, so the interactor decides when, and how often, a presenter is
     * obtained.
     */
    public final Provider<RideHistoryInteractor2.RideHistoryView> presenterProvider;
    public final Provider<StateProducer<SupportRideHistoryUiState, RideHistoryEvent2>> stateProvider;
    public final Provider<TicketRepository> ticketRepositoryProvider;
    public final Provider<DehkhodaTextResolver<SupportRideHistoryTextResource, SupportDehkhodaKey>> textProviderProvider;

    /**
     * Parameter order differs from the field declaration order; create forwards its arguments in
     * this same order, so callers of either pass the data provider first and the text resolver
     * last.
     */
    public SupportRideHistoryMembersInjector(Provider<SupportRideHistoryDataProvider> dataProvider,
            Provider<RideHistoryInteractor2.RideHistoryView> presenterProvider,
            Provider<MutableSharedFlow<MenuUnitsActions>> rideHistoryActionsProvider,
            Provider<MutableSharedFlow<SupportRideDetailsActions>> rideDetailsActionsProvider,
            Provider<MutableSharedFlow<RideHistoryInfo>> rideHistoryInfoProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<StateProducer<SupportRideHistoryUiState, RideHistoryEvent2>> stateProvider,
            Provider<DehkhodaProvider> dehkhodaProvider,
            Provider<DehkhodaTextResolver<SupportRideHistoryTextResource, SupportDehkhodaKey>> textProviderProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.rideHistoryActionsProvider = rideHistoryActionsProvider;
        this.rideDetailsActionsProvider = rideDetailsActionsProvider;
        this.rideHistoryInfoProvider = rideHistoryInfoProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.stateProvider = stateProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProviderProvider = textProviderProvider;
    }

    /**
     * Static factory with the constructor's parameter order; every call builds a new injector.
     */
    public static MembersInjector<RideHistoryInteractor2> create(Provider<SupportRideHistoryDataProvider> dataProvider,
            Provider<RideHistoryInteractor2.RideHistoryView> presenterProvider,
            Provider<MutableSharedFlow<MenuUnitsActions>> rideHistoryActionsProvider,
            Provider<MutableSharedFlow<SupportRideDetailsActions>> rideDetailsActionsProvider,
            Provider<MutableSharedFlow<RideHistoryInfo>> rideHistoryInfoProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<StateProducer<SupportRideHistoryUiState, RideHistoryEvent2>> stateProvider,
            Provider<DehkhodaProvider> dehkhodaProvider,
            Provider<DehkhodaTextResolver<SupportRideHistoryTextResource, SupportDehkhodaKey>> textProviderProvider) {
        return new SupportRideHistoryMembersInjector(dataProvider, presenterProvider, rideHistoryActionsProvider,
            rideDetailsActionsProvider, rideHistoryInfoProvider, ticketRepositoryProvider, stateProvider,
            dehkhodaProvider, textProviderProvider);
    }

    /**
     * Like the other static inject methods, it only assigns the field, with no null check.
     */
    public static void injectDehkhoda(RideHistoryInteractor2 instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectRideDetailsActions(RideHistoryInteractor2 instance, MutableSharedFlow<SupportRideDetailsActions> rideDetailsActions) {
        instance.rideDetailsActions = rideDetailsActions;
    }

    public static void injectRideHistoryActions(RideHistoryInteractor2 instance, MutableSharedFlow<MenuUnitsActions> rideHistoryActions) {
        instance.rideHistoryActions = rideHistoryActions;
    }

    public static void injectRideHistoryInfo(RideHistoryInteractor2 instance, MutableSharedFlow<RideHistoryInfo> rideHistoryInfo) {
        instance.rideHistoryInfo = rideHistoryInfo;
    }

    public static void injectState(RideHistoryInteractor2 instance, StateProducer<SupportRideHistoryUiState, RideHistoryEvent2> state) {
        instance.state = state;
    }

    /**
     * Takes a dagger Lazy rather than the resolver, so the resolver is not built until the
     * interactor first calls get().
     */
    public static void injectTextProvider(RideHistoryInteractor2 instance,
            Lazy<DehkhodaTextResolver<SupportRideHistoryTextResource, SupportDehkhodaKey>> textProvider) {
        instance.textProvider = textProvider;
    }

    public static void injectTicketRepository(RideHistoryInteractor2 instance, TicketRepository ticketRepository) {
        instance.ticketRepository = ticketRepository;
    }

    /**
     * Sets nine fields in a fixed order. Each call resolves the eager providers again, so whether
     * two injected interactors share instances depends on how those providers are bound.
     */
    @Override
    public void injectMembers(RideHistoryInteractor2 instance) {
        ViewModelMembersInjector.injectDataProvider(instance, this.dataProvider.get());
        ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        // Each get() here runs now; a provider that throws leaves the fields above already
        // assigned and the rest untouched.
        injectRideHistoryActions(instance, this.rideHistoryActionsProvider.get());
        injectRideDetailsActions(instance, this.rideDetailsActionsProvider.get());
        injectRideHistoryInfo(instance, this.rideHistoryInfoProvider.get());
        injectTicketRepository(instance, this.ticketRepositoryProvider.get());
        injectState(instance, this.stateProvider.get());
        injectDehkhoda(instance, this.dehkhodaProvider.get());
        // DoubleCheck.lazy resolves the provider at most once per returned Lazy, using
        // double-checked locking; each injectMembers call creates a new Lazy.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProviderProvider));
    }
}

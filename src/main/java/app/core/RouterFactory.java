/*
 * Dagger factory for RideHistoryRouter: on every call, get() resolves a TicketComponent, a
 * RideHistoryInteractor2 and ComposableHolders, in that order, and passes them to
 * SupportRideHistoryModule.router. Whether those values are shared or new each time depends on the
 * providers' scopes, not on this class.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterFactory implements Factory<RideHistoryRouter> {
    public final Provider<TicketComponent> componentProvider;
    public final Provider<RideHistoryInteractor2> firstProvider;
    public final Provider<ComposableHolders> secondProvider;

    public RouterFactory(Provider<TicketComponent> componentProvider, Provider<RideHistoryInteractor2> firstProvider, Provider<ComposableHolders> secondProvider) {
        this.componentProvider = componentProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RouterFactory create(Provider<TicketComponent> componentProvider,
                                       Provider<RideHistoryInteractor2> firstProvider,
                                       Provider<ComposableHolders> secondProvider) {
        // Argument order matches the constructor, and each provider has a distinct type, so a swap
        // would not compile.
        return new RouterFactory(componentProvider, firstProvider, secondProvider);
    }

    public static RideHistoryRouter router(TicketComponent component,
                                           RideHistoryInteractor2 first,
                                           ComposableHolders second) {
        // A null router from the module fails here with an exception instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(SupportRideHistoryModule.router(component, first, second));
    }

    @Override
    public RideHistoryRouter get() {
        return router(componentProvider.get(), firstProvider.get(), secondProvider.get());
    }
}

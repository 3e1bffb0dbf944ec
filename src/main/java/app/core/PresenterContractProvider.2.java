/*
 * A Dagger factory for DashboardPresenter.Contract: each get resolves the holder and presenter
 * providers and passes both to DashboardModule.Companion.presenterContract. It caches nothing, so
 * any single-instance behaviour comes from the providers it receives.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PresenterContractProvider implements Factory<DashboardPresenter.Contract> {
    public final Provider<ComposableHolders> holdersProvider;
    public final Provider<DashboardPresenter> presenterProvider;

    public PresenterContractProvider(Provider<ComposableHolders> holdersProvider, Provider<DashboardPresenter> presenterProvider) {
        this.holdersProvider = holdersProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Only wraps the constructor; the providers are not resolved until get.
     */
    public static PresenterContractProvider create(Provider<ComposableHolders> holdersProvider, Provider<DashboardPresenter> presenterProvider) {
        return new PresenterContractProvider(holdersProvider, presenterProvider);
    }

    /**
     * Static form for callers that already hold both objects; it does not touch the providers.
     */
    public static DashboardPresenter.Contract presenterContract(ComposableHolders holders, DashboardPresenter presenter) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(DashboardModule.Companion.presenterContract(holders, presenter));
    }

    @Override
    public DashboardPresenter.Contract get() {
        // The holder store is resolved before the presenter, following the argument order.
        return presenterContract(this.holdersProvider.get(), this.presenterProvider.get());
    }
}

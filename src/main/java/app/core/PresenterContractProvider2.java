package app.core;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds a DashboardPresenter.View from the holders and the presenter. Nothing is kept here,
 * so each get asks both providers again.
 */
public final class PresenterContractProvider2 implements Factory<DashboardPresenter.View> {
    public final Provider<ComposableHolders> holdersProvider;
    public final Provider<DashboardPresenter> presenterProvider;

    public PresenterContractProvider2(Provider<ComposableHolders> holdersProvider, Provider<DashboardPresenter> presenterProvider) {
        this.holdersProvider = holdersProvider;
        this.presenterProvider = presenterProvider;
    }

    public static PresenterContractProvider2 create(Provider<ComposableHolders> holdersProvider, Provider<DashboardPresenter> presenterProvider) {
        return new PresenterContractProvider2(holdersProvider, presenterProvider);
    }

    public static DashboardPresenter.View presenterContract(ComposableHolders holders, DashboardPresenter presenter) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(DashboardModule.Companion.presenterContract(holders, presenter));
    }

    @Override
    public DashboardPresenter.View get() {
        return presenterContract(this.holdersProvider.get(), this.presenterProvider.get());
    }
}

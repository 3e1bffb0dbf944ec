/*
 * Dagger factory producing the root view contract. get resolves ComposableHolders, RootPresenter
 * and TooltipPreferences from their providers, in that order, and passes them to
 * AppProvidersModule.Companion.presenterContract. Nothing is cached here, so every get asks all
 * three providers again; a null result throws from checkNotNullFromProvides.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterContractProvider implements Factory<RootPresenter.RootView> {
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<RootPresenter> presenterProvider;
    public final Provider<TooltipPreferences> tooltipPreferencesProvider;

    public PresenterContractProvider(Provider<ComposableHolders> provider, Provider<RootPresenter> provider2, Provider<TooltipPreferences> provider3) {
        this.composableHoldersProvider = provider;
        this.presenterProvider = provider2;
        this.tooltipPreferencesProvider = provider3;
    }

    public static PresenterContractProvider create(Provider<ComposableHolders> provider, Provider<RootPresenter> provider2, Provider<TooltipPreferences> provider3) {
        return new PresenterContractProvider(provider, provider2, provider3);
    }

    /**
     * Takes already-resolved values in the same order get uses, letting callers holding instances
     * skip the providers.
     */
    public static RootPresenter.RootView presenterContract(ComposableHolders composableHolders, RootPresenter rootPresenter, TooltipPreferences tooltipPreferences) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.presenterContract(composableHolders, rootPresenter, tooltipPreferences));
    }

    @Override
    public RootPresenter.RootView get() {
        return presenterContract(this.composableHoldersProvider.get(), this.presenterProvider.get(), this.tooltipPreferencesProvider.get());
    }
}

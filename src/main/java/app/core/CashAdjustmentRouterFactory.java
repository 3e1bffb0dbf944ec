/*
 * Dagger factory that builds a CashAdjustmentEvent by passing a builder, an interactor and
 * composable holders to CashAdjustmentRouting.Module.router. Each get() pulls fresh values from
 * the three providers.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashAdjustmentRouterFactory implements Factory<CashAdjustmentEvent> {
    public final Provider<CashAdjustmentInteractor> interactorProvider;
    public final Provider<CashAdjustmentRouting.Builder> builderProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    /**
     * Arguments come in the order builder, interactor, holders, which differs from the field
     * declaration order, so callers must match this constructor and not the fields.
     */
    public CashAdjustmentRouterFactory(Provider<CashAdjustmentRouting.Builder> provider, Provider<CashAdjustmentInteractor> provider2, Provider<ComposableHolders> provider3) {
        this.builderProvider = provider;
        this.interactorProvider = provider2;
        this.composableHoldersProvider = provider3;
    }

    public static CashAdjustmentRouterFactory create(Provider<CashAdjustmentRouting.Builder> provider, Provider<CashAdjustmentInteractor> provider2, Provider<ComposableHolders> provider3) {
        return new CashAdjustmentRouterFactory(provider, provider2, provider3);
    }

    public static CashAdjustmentEvent router(CashAdjustmentRouting.Builder builder, CashAdjustmentInteractor cashAdjustmentInteractor, ComposableHolders composableHolders) {
        // checkNotNullFromProvides throws if the module method returns null, so a null router
        // fails here rather than later.
        return Preconditions.checkNotNullFromProvides(CashAdjustmentRouting.Module.router(builder, cashAdjustmentInteractor, composableHolders));
    }

    @Override
    public CashAdjustmentEvent get() {
        // Calls each provider once per get(), so any unscoped dependency yields a new router every
        // time.
        return router(this.builderProvider.get(), this.interactorProvider.get(), this.composableHoldersProvider.get());
    }
}

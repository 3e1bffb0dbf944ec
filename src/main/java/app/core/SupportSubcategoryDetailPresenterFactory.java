/*
 * Dagger factory for the subcategory-detail CustomView. get() resolves the composable holders and
 * the interactor but passes the window-preferences applier provider unresolved. All three go to
 * SupportSubcategoryDetailModule.presenterContract. A null result from the module is rejected by
 * checkNotNullFromProvides.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportSubcategoryDetailPresenterFactory implements Factory<SupportSubcategoryDetailInteractor.CustomView> {

    public final Provider<ComposableHolders> composableHoldersProvider;

    public final Provider<SupportSubcategoryDetailInteractor> interactorProvider;

    public final Provider<WindowPreferencesApplier2> windowPreferencesApplierProvider;

    public SupportSubcategoryDetailPresenterFactory(Provider<ComposableHolders> provider, Provider<SupportSubcategoryDetailInteractor> provider2, Provider<WindowPreferencesApplier2> provider3) {
        this.composableHoldersProvider = provider;
        this.interactorProvider = provider2;
        this.windowPreferencesApplierProvider = provider3;
    }

    /**
     * Static entry point for generated graph code; it is equivalent to the constructor.
     */
    public static SupportSubcategoryDetailPresenterFactory create(Provider<ComposableHolders> provider,
                                                                  Provider<SupportSubcategoryDetailInteractor> provider2,
                                                                  Provider<WindowPreferencesApplier2> provider3) {
        return new SupportSubcategoryDetailPresenterFactory(provider,
                provider2,
                provider3);
    }

    /**
     * Lets callers build the view from resolved holders and interactor directly. The applier stays
     * a Provider so the module controls when, or whether, it is resolved.
     */
    public static SupportSubcategoryDetailInteractor.CustomView presenterContract(ComposableHolders composableHolders,
                                                                                         SupportSubcategoryDetailInteractor supportSubcategoryDetailInteractor,
                                                                                         Provider<WindowPreferencesApplier2> provider) {
        return Preconditions.checkNotNullFromProvides(SupportSubcategoryDetailModule.presenterContract(composableHolders,
                supportSubcategoryDetailInteractor,
                provider));
    }

    /**
     * Resolves the first two providers on every call, so instance sharing depends on their
     * scoping; the applier provider is handed over as is.
     */
    @Override
    public SupportSubcategoryDetailInteractor.CustomView get() {
        return presenterContract(this.composableHoldersProvider.get(),
                this.interactorProvider.get(),
                this.windowPreferencesApplierProvider);
    }
}

/*
 * Dagger factory for the subcategory detail's view. Each get resolves the holders and the
 * interactor and passes them to SupportSubcategoryDetailModule.presenterContract. It hands over
 * the window-preferences provider itself rather than its value.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the subcategory detail's compose view on the interactor's state and the router's window preferences. */
public final class PresenterContractFactory5 implements Factory<SupportSubcategoryDetailInteractor.CustomView> {
    private final Provider<ComposableHolders> composableHoldersProvider;
    private final Provider<SupportSubcategoryDetailInteractor> interactorProvider;
    private final Provider<WindowPreferencesApplier2> windowPreferencesApplierProvider;

    public PresenterContractFactory5(Provider<ComposableHolders> composableHoldersProvider,
            Provider<SupportSubcategoryDetailInteractor> interactorProvider, Provider<WindowPreferencesApplier2> windowPreferencesApplierProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.interactorProvider = interactorProvider;
        this.windowPreferencesApplierProvider = windowPreferencesApplierProvider;
    }

    /**
     * Accepts a Provider<?> and casts it unchecked, so a provider of another type only fails
     * later, when get hands its value to the module.
     */
    @SuppressWarnings("unchecked")
    public static PresenterContractFactory5 create(Provider<ComposableHolders> composableHoldersProvider,
            Provider<?> interactorProvider, Provider<WindowPreferencesApplier2> windowPreferencesApplierProvider) {
        return new PresenterContractFactory5(composableHoldersProvider, (Provider<SupportSubcategoryDetailInteractor>) interactorProvider,
                windowPreferencesApplierProvider);
    }

    @Override
    public SupportSubcategoryDetailInteractor.CustomView get() {
        // The holders and interactor are resolved on each get, while the window-preferences
        // provider goes in unresolved, so the module decides when to read it.
        return SupportSubcategoryDetailModule.presenterContract(composableHoldersProvider.get(), interactorProvider.get(), windowPreferencesApplierProvider);
    }
}

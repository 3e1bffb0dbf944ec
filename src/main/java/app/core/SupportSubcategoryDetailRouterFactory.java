/*
 * A Dagger factory for the subcategory detail's router. Each get() reads the component, the
 * interactor and the composable holders from their providers, then passes them to
 * SupportSubcategoryDetailModule.router. Nothing is cached, so every call asks the module again.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the subcategory detail's router from its component, interactor and containers. */
public final class SupportSubcategoryDetailRouterFactory implements Factory<SupportSubcategoryDetailRouter> {
    private final Provider<SupportComponent> componentProvider;
    private final Provider<SupportSubcategoryDetailInteractor> interactorProvider;
    private final Provider<ComposableHolders> composableHoldersProvider;

    public SupportSubcategoryDetailRouterFactory(Provider<SupportComponent> componentProvider,
            Provider<SupportSubcategoryDetailInteractor> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.composableHoldersProvider = composableHoldersProvider;
    }

    /**
     * create accepts a provider of any SupportComponent subtype and an untyped interactor
     * provider, and casts both unchecked. A wrong interactor type shows up as ClassCastException
     * only when get() runs.
     */
    @SuppressWarnings("unchecked")
    public static SupportSubcategoryDetailRouterFactory create(Provider<? extends SupportComponent> componentProvider,
            Provider<?> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        return new SupportSubcategoryDetailRouterFactory((Provider<SupportComponent>) componentProvider,
                (Provider<SupportSubcategoryDetailInteractor>) interactorProvider, composableHoldersProvider);
    }

    @Override
    public SupportSubcategoryDetailRouter get() {
        // On each call the providers are read in this order: component, interactor, composable
        // holders.
        return SupportSubcategoryDetailModule.router(componentProvider.get(), interactorProvider.get(), composableHoldersProvider.get());
    }
}

/*
 * Builds the car-specs router by pulling the component, interactor and composable holders from
 * their providers and passing them to CarSpecsModule.router. Each get asks all three providers
 * again, so any reuse of instances depends on the providers handed in.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the car-specs form's router (CarSpecsModule.router). */
public final class EditCarSpecsRouterFactory implements Factory<EditCarSpecsRouter> {
    /**
     * The wildcard lets a provider of any EditCarSpecsComponent subtype be passed in.
     */
    public final Provider<? extends EditCarSpecsComponent> componentProvider;
    public final Provider<EditCarSpecsScreen> interactorProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    public EditCarSpecsRouterFactory(Provider<? extends EditCarSpecsComponent> componentProvider, Provider<EditCarSpecsScreen> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.composableHoldersProvider = composableHoldersProvider;
    }

    public static EditCarSpecsRouterFactory create(Provider<? extends EditCarSpecsComponent> componentProvider, Provider<EditCarSpecsScreen> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        return new EditCarSpecsRouterFactory(componentProvider, interactorProvider, composableHoldersProvider);
    }

    @Override
    public EditCarSpecsRouter get() {
        // Providers are read in argument order, component first; a null router from the module
        // throws instead of being returned.
        return Preconditions.checkNotNullFromProvides(CarSpecsModule.router(componentProvider.get(), interactorProvider.get(), composableHoldersProvider.get()));
    }
}

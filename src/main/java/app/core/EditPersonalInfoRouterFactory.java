/*
 * Dagger factory for the personal-info router. Each get pulls the component, the unit and the
 * composable holders from their providers, hands them to the module's router method and
 * null-checks the result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the personal-info page's router (EditPersonalInfoModule.router). */
public final class EditPersonalInfoRouterFactory implements Factory<EditPersonalInfoRouter> {
    /**
     * The wildcard accepts a provider typed to any ProfileComponentApi implementation.
     */
    public final Provider<? extends ProfileComponentApi> componentProvider;
    public final Provider<EditPersonalInfoUnit> interactorProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    public EditPersonalInfoRouterFactory(Provider<? extends ProfileComponentApi> componentProvider, Provider<EditPersonalInfoUnit> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.composableHoldersProvider = composableHoldersProvider;
    }

    /**
     * Static factory that only forwards to the constructor and keeps no instance.
     */
    public static EditPersonalInfoRouterFactory create(Provider<? extends ProfileComponentApi> componentProvider, Provider<EditPersonalInfoUnit> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        return new EditPersonalInfoRouterFactory(componentProvider, interactorProvider, composableHoldersProvider);
    }

    @Override
    public EditPersonalInfoRouter get() {
        // Arguments follow the module's router signature: component, unit, then holders.
        return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.router(componentProvider.get(), interactorProvider.get(), composableHoldersProvider.get()));
    }
}

/*
 * Dagger factory for the ComposableInteractorHolder type that EditPhoneNumberComponent.router
 * returns. Each get pulls the component, the unit and the holders and passes them to
 * EditPhoneNumberModule.router, which wraps them in a new holder.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the phone number editor's router (EditPhoneNumberModule.router). */
public final class EditPhoneNumberRouterFactory implements Factory<ComposableInteractorHolder> {
    /**
     * The wildcard accepts a provider typed to any EditPhoneNumberComponent implementation.
     */
    public final Provider<? extends EditPhoneNumberComponent> componentProvider;
    public final Provider<EditPhoneNumberUnit> interactorProvider;
    public final Provider<ComposableHolders> composableHoldersProvider;

    public EditPhoneNumberRouterFactory(Provider<? extends EditPhoneNumberComponent> componentProvider, Provider<EditPhoneNumberUnit> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.composableHoldersProvider = composableHoldersProvider;
    }

    public static EditPhoneNumberRouterFactory create(Provider<? extends EditPhoneNumberComponent> componentProvider, Provider<EditPhoneNumberUnit> interactorProvider, Provider<ComposableHolders> composableHoldersProvider) {
        return new EditPhoneNumberRouterFactory(componentProvider, interactorProvider, composableHoldersProvider);
    }

    @Override
    public ComposableInteractorHolder get() {
        // Arguments follow the module's order: component, unit, then holders. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(EditPhoneNumberModule.router(componentProvider.get(), interactorProvider.get(), composableHoldersProvider.get()));
    }
}

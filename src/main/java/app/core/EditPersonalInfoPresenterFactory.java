/*
 * Dagger factory that builds the personal-info page's EditPersonalInfoHost by passing the
 * composable holders and the unit to the module's presenterContract. Each get asks both providers
 * again before calling the module, so whether holders and unit are shared between views depends on
 * how those providers are scoped.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the personal-info page's view, a new one each time (EditPersonalInfoModule.presenterContract). */
public final class EditPersonalInfoPresenterFactory implements Factory<EditPersonalInfoUnit.EditPersonalInfoHost> {
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<EditPersonalInfoUnit> interactorProvider;

    public EditPersonalInfoPresenterFactory(Provider<ComposableHolders> composableHoldersProvider, Provider<EditPersonalInfoUnit> interactorProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.interactorProvider = interactorProvider;
    }

    public static EditPersonalInfoPresenterFactory create(Provider<ComposableHolders> composableHoldersProvider, Provider<EditPersonalInfoUnit> interactorProvider) {
        return new EditPersonalInfoPresenterFactory(composableHoldersProvider, interactorProvider);
    }

    @Override
    public EditPersonalInfoUnit.EditPersonalInfoHost get() {
        // Both providers are resolved before the module call, and a null result makes
        // checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.presenterContract(composableHoldersProvider.get(), interactorProvider.get()));
    }
}

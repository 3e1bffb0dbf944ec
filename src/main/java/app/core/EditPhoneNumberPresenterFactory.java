/*
 * Dagger factory for the phone number editor's Screen. Each get takes the holders and the unit and
 * calls EditPhoneNumberModule.presenterContract, which builds a new EditPhoneNumberView around a
 * ComposableHolderWrapper and the unit's presenterHandler.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the phone number editor's view, a new one each time (EditPhoneNumberModule.presenterContract). */
public final class EditPhoneNumberPresenterFactory implements Factory<EditPhoneNumberUnit.Screen> {
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<EditPhoneNumberUnit> interactorProvider;

    public EditPhoneNumberPresenterFactory(Provider<ComposableHolders> composableHoldersProvider, Provider<EditPhoneNumberUnit> interactorProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.interactorProvider = interactorProvider;
    }

    public static EditPhoneNumberPresenterFactory create(Provider<ComposableHolders> composableHoldersProvider, Provider<EditPhoneNumberUnit> interactorProvider) {
        return new EditPhoneNumberPresenterFactory(composableHoldersProvider, interactorProvider);
    }

    @Override
    public EditPhoneNumberUnit.Screen get() {
        // The module reads interactor.state, so the unit this provider returns must already have
        // its state injected.
        return Preconditions.checkNotNullFromProvides(EditPhoneNumberModule.presenterContract(composableHoldersProvider.get(), interactorProvider.get()));
    }
}

/*
 * Dagger factory for the phone number editor's state producer. Each get takes the starting
 * DocumentUploaderScreenState and the unit and calls EditPhoneNumberModule.stateProducer, which
 * returns a new StateProducerImpl seeded with that state and an InteractorActionBinder over the
 * unit.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the phone number editor's state producer (EditPhoneNumberModule.stateProducer). */
public final class EditPhoneNumberStateFactory implements Factory<StateProducer<DocumentUploaderScreenState, EditPhoneNumberEvent>> {
    /**
     * Each producer starts from whatever this provider returns, so two producers share a starting
     * object only if the provider hands back the same one.
     */
    public final Provider<DocumentUploaderScreenState> initialStateProvider;
    public final Provider<EditPhoneNumberUnit> interactorProvider;

    public EditPhoneNumberStateFactory(Provider<DocumentUploaderScreenState> initialStateProvider, Provider<EditPhoneNumberUnit> interactorProvider) {
        this.initialStateProvider = initialStateProvider;
        this.interactorProvider = interactorProvider;
    }

    public static EditPhoneNumberStateFactory create(Provider<DocumentUploaderScreenState> initialStateProvider, Provider<EditPhoneNumberUnit> interactorProvider) {
        return new EditPhoneNumberStateFactory(initialStateProvider, interactorProvider);
    }

    @Override
    public StateProducer<DocumentUploaderScreenState, EditPhoneNumberEvent> get() {
        return Preconditions.checkNotNullFromProvides(EditPhoneNumberModule.stateProducer(initialStateProvider.get(), interactorProvider.get()));
    }
}

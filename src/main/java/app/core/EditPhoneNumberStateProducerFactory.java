/*
 * Dagger factory for the personal-info page's state producer. Its state is EditPhoneNumberState,
 * holding the confirm-dialog number and texts, and its inputs are PhoneNumberAction values. Each
 * get passes the initial state and the EditPersonalInfoUnit to
 * EditPersonalInfoModule.stateProducer.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the personal-info page's state producer (EditPersonalInfoModule.stateProducer). */
public final class EditPhoneNumberStateProducerFactory implements Factory<StateProducer<EditPhoneNumberState, PhoneNumberAction>> {
    public final Provider<EditPhoneNumberState> initialStateProvider;
    /**
     * The unit is EditPersonalInfoUnit, not the phone editor's unit, which matches the type of
     * EditPersonalInfoMembersInjector.injectState.
     */
    public final Provider<EditPersonalInfoUnit> interactorProvider;

    public EditPhoneNumberStateProducerFactory(Provider<EditPhoneNumberState> initialStateProvider, Provider<EditPersonalInfoUnit> interactorProvider) {
        this.initialStateProvider = initialStateProvider;
        this.interactorProvider = interactorProvider;
    }

    public static EditPhoneNumberStateProducerFactory create(Provider<EditPhoneNumberState> initialStateProvider, Provider<EditPersonalInfoUnit> interactorProvider) {
        return new EditPhoneNumberStateProducerFactory(initialStateProvider, interactorProvider);
    }

    @Override
    public StateProducer<EditPhoneNumberState, PhoneNumberAction> get() {
        return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.stateProducer(initialStateProvider.get(), interactorProvider.get()));
    }
}

/*
 * Dagger factory for the phone number editor's text resolver. Each get takes the unit and calls
 * EditPhoneNumberModule.provideTextProvider, which builds a new DehkhodaTextResolver from the
 * unit's resourceProvider, a new ProfileDehkhodaKeys and the EditPhoneNumberTexts class.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provides the phone number editor's texts (EditPhoneNumberModule.provideTextProvider). */
public final class EditPhoneNumberTextsFactory implements Factory<DehkhodaTextResolver<EditPhoneNumberTexts, ProfileDehkhodaKeys>> {
    public final Provider<EditPhoneNumberUnit> interactorProvider;

    public EditPhoneNumberTextsFactory(Provider<EditPhoneNumberUnit> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static EditPhoneNumberTextsFactory create(Provider<EditPhoneNumberUnit> interactorProvider) {
        return new EditPhoneNumberTextsFactory(interactorProvider);
    }

    @Override
    public DehkhodaTextResolver<EditPhoneNumberTexts, ProfileDehkhodaKeys> get() {
        // Throws NullPointerException, through the module's !!, when the unit's resourceProvider
        // is null at this point.
        return Preconditions.checkNotNullFromProvides(EditPhoneNumberModule.provideTextProvider(interactorProvider.get()));
    }
}

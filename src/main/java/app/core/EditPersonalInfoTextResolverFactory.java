/*
 * Dagger factory for the personal-info page's texts. Each get takes the unit from its provider and
 * passes it to the module's provideTextProvider, which returns a DehkhodaTextResolver over
 * EditPersonalInfoTexts and ProfileDehkhodaKeys.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provides the personal-info page's texts (EditPersonalInfoModule.provideTextProvider). */
public final class EditPersonalInfoTextResolverFactory implements Factory<DehkhodaTextResolver<EditPersonalInfoTexts, ProfileDehkhodaKeys>> {
    public final Provider<EditPersonalInfoUnit> interactorProvider;

    public EditPersonalInfoTextResolverFactory(Provider<EditPersonalInfoUnit> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static EditPersonalInfoTextResolverFactory create(Provider<EditPersonalInfoUnit> interactorProvider) {
        return new EditPersonalInfoTextResolverFactory(interactorProvider);
    }

    @Override
    public DehkhodaTextResolver<EditPersonalInfoTexts, ProfileDehkhodaKeys> get() {
        // A null result from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.provideTextProvider(interactorProvider.get()));
    }
}

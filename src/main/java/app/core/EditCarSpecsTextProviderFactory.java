/*
 * Builds the form's text resolver by handing the interactor from its provider to
 * CarSpecsModule.provideTextProvider on each get call.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provides the car-specs form's texts (CarSpecsModule.provideTextProvider). */
public final class EditCarSpecsTextProviderFactory implements Factory<DehkhodaTextResolver<EditCarSpecsTexts, ProfileDehkhodaKeys>> {
    public final Provider<EditCarSpecsScreen> interactorProvider;

    public EditCarSpecsTextProviderFactory(Provider<EditCarSpecsScreen> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static EditCarSpecsTextProviderFactory create(Provider<EditCarSpecsScreen> interactorProvider) {
        return new EditCarSpecsTextProviderFactory(interactorProvider);
    }

    @Override
    public DehkhodaTextResolver<EditCarSpecsTexts, ProfileDehkhodaKeys> get() {
        // The interactor is the only input. A null resolver from the module makes get throw
        // instead of returning null.
        return Preconditions.checkNotNullFromProvides(CarSpecsModule.provideTextProvider(interactorProvider.get()));
    }
}

/*
 * Dagger factory for the profile text resolver. get pulls a UserInformationPresenter from its
 * provider on each call and hands it to ProfileModule.provideTextProvider.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProviderFactory4 implements Factory<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>> {
    public final Provider<UserInformationPresenter> textProvider;

    public TextProviderFactory4(Provider<UserInformationPresenter> provider) {
        this.textProvider = provider;
    }

    public static TextProviderFactory4 create(Provider<UserInformationPresenter> provider) {
        return new TextProviderFactory4(provider);
    }

    public static DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys> provideTextProvider(UserInformationPresenter userInformationPresenter) {
        // checkNotNullFromProvides throws if the module returns null. The presenter is looked up
        // again on every get, so whether it is shared depends on the provider's scope.
        return Preconditions.checkNotNullFromProvides(ProfileModule.provideTextProvider(userInformationPresenter));
    }

    @Override // javax.inject.Provider
    public DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys> get() {
        return provideTextProvider(this.textProvider.get());
    }
}

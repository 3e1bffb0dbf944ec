/*
 * Dagger factory that builds a DehkhodaProvider on every get(). It reads the container, the
 * feature tag and the presenter from their providers and passes them to
 * ProfileModule.provideDehkhoda. It keeps no instance of its own, so any reuse of the result
 * depends on how the binding is scoped. If the module method returns null,
 * checkNotNullFromProvides throws here instead of handing null to an injection site.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the profile unit's dictionary (ProfileModule.provideDehkhoda). */
public final class ProfileDehkhodaProviderFactory implements Factory<DehkhodaProvider> {
    public final Provider<DehkhodaContainer> dehkhodaContainerProvider;
    public final Provider<String> featureTagProvider;
    public final Provider<UserInformationPresenter> presenterProvider;

    public ProfileDehkhodaProviderFactory(Provider<DehkhodaContainer> dehkhodaContainerProvider, Provider<String> featureTagProvider,
                                          Provider<UserInformationPresenter> presenterProvider) {
        this.dehkhodaContainerProvider = dehkhodaContainerProvider;
        this.featureTagProvider = featureTagProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ProfileDehkhodaProviderFactory create(Provider<DehkhodaContainer> dehkhodaContainerProvider, Provider<String> featureTagProvider,
                                                        Provider<UserInformationPresenter> presenterProvider) {
        return new ProfileDehkhodaProviderFactory(dehkhodaContainerProvider, featureTagProvider, presenterProvider);
    }

    @Override
    public DehkhodaProvider get() {
        // The three providers are read again on each call in argument order, so unscoped ones hand
        // out fresh objects every time.
        return Preconditions.checkNotNullFromProvides(ProfileModule.provideDehkhoda(dehkhodaContainerProvider.get(), featureTagProvider.get(), presenterProvider.get()));
    }
}

/*
 * Dagger factory that builds a new ProfileDataProvider on each get and injects it with a
 * ProfileRepository taken from the provider at that moment.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileDataProvider> {
    public final Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileRepositoryFactory(Provider<ProfileRepository> provider) {
        this.profileRepositoryProvider = provider;
    }

    public static ProfileRepositoryFactory create(Provider<ProfileRepository> provider) {
        return new ProfileRepositoryFactory(provider);
    }

    /**
     * Returns an uninjected instance. Only get fills in the repository, so other callers must
     * inject it themselves.
     */
    public static ProfileDataProvider newInstance() {
        return new ProfileDataProvider();
    }

    @Override // javax.inject.Provider
    public ProfileDataProvider get() {
        ProfileDataProvider instance = newInstance();
        ProfileRepositoryMembersInjector.injectProfileRepository(instance, this.profileRepositoryProvider.get());
        return instance;
    }
}

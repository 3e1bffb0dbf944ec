/*
 * Sets the profileRepository field on a ProfileDataProvider, using a value drawn from a Provider.
 */
package app.core;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets profileRepository on a ProfileDataProvider after it is
 * constructed.
 */
public final class ProfileRepositoryMembersInjector implements MembersInjector<ProfileDataProvider> {
    public final Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileRepositoryMembersInjector(Provider<ProfileRepository> provider) {
        this.profileRepositoryProvider = provider;
    }

    /**
     * Static factory that wraps the given Provider in a new injector.
     */
    public static MembersInjector<ProfileDataProvider> create(Provider<ProfileRepository> provider) {
        return new ProfileRepositoryMembersInjector(provider);
    }

    /**
     * Writes the field directly, so other code can inject without building an injector.
     */
    public static void injectProfileRepository(ProfileDataProvider profileRepositoryOwner, ProfileRepository profileRepository) {
        profileRepositoryOwner.profileRepository = profileRepository;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ProfileDataProvider instance) {
        // The Provider is queried on every injectMembers call, so each injected instance gets
        // whatever that Provider returns at that moment.
        injectProfileRepository(instance, this.profileRepositoryProvider.get());
    }
}

/*
 * Dagger members injector that fills ProfileDataProvider's profileRepository field from a
 * provider.
 */
package app.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileRepositoryInjector implements MembersInjector<ProfileDataProvider> {
    public final Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileRepositoryInjector(Provider<ProfileRepository> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static MembersInjector<ProfileDataProvider> create(Provider<ProfileRepository> profileRepositoryProvider) {
        return new ProfileRepositoryInjector(profileRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ProfileDataProvider consumer) {
        // The provider is read on each injection, so two consumers may receive different
        // repositories unless the provider is scoped.
        injectProfileRepository(consumer, this.profileRepositoryProvider.get());
    }

    public static void injectProfileRepository(ProfileDataProvider consumer, ProfileRepository profileRepository) {
        // The field is written directly, so it must not be private, and injecting the same
        // consumer again overwrites it.
        consumer.profileRepository = profileRepository;
    }
}

/*
 * Creates a ProfileEditNavigation and injects its profile repository. get builds the instance
 * through newInstance and then sets the repository, resolving the provider again on each call.
 * newInstance on its own returns an instance with no repository set.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory2 implements Factory<ProfileEditNavigation> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileViewModelFactory2(final Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ProfileViewModelFactory2 create(
      final Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileViewModelFactory2(profileRepositoryProvider);
  }

  public static ProfileEditNavigation newInstance() {
    return new ProfileEditNavigation();
  }

  @Override
  public ProfileEditNavigation get() {
    final ProfileEditNavigation instance = newInstance();
    ProfileInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    return instance;
  }
}

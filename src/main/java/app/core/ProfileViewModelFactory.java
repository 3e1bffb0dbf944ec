/*
 * A Dagger factory whose get() returns a VehicleInfoManager. It builds one with the no-argument
 * constructor and then injects the profile repository taken from the provider. Each call creates a
 * new manager.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<VehicleInfoManager> {

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileViewModelFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ProfileViewModelFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileViewModelFactory(
        profileRepositoryProvider);
  }

  public static VehicleInfoManager newInstance() {
    return new VehicleInfoManager();
  }

  @Override
  public VehicleInfoManager get() {
    VehicleInfoManager instance = newInstance();
      // This is field injection after construction, so the instance has no repository until this
      // line runs.
      VehicleInfoManagerMembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    return instance;
  }
}

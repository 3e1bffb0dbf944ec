/*
 * Dagger factory that builds a RestrictedAppsRepository from a ConfigManagerApi provider through
 * the module's method. Nothing is cached here: each get() resolves the provider and calls that
 * method again.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestrictedAppsRepositoryFactory implements Factory<RestrictedAppsRepository> {
  public final Provider<ConfigManagerApi> provider;

  public RestrictedAppsRepositoryFactory(Provider<ConfigManagerApi> provider) {
    this.provider = provider;
  }

  @Override
  public RestrictedAppsRepository get() {
    return getRestrictedAppsRepository(provider.get());
  }

  public static RestrictedAppsRepositoryFactory create(Provider<ConfigManagerApi> provider) {
    return new RestrictedAppsRepositoryFactory(provider);
  }

  public static RestrictedAppsRepository getRestrictedAppsRepository(ConfigManagerApi manager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.getRestrictedAppsRepository(manager));
  }
}

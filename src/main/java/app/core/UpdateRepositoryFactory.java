/*
 * Dagger factory that gets a ConfigManagerApi from its provider on each get and passes it to the
 * companion of AppProvidersModule, rejecting a null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateRepositoryFactory implements Factory<UpdatePresenter> {
  public final Provider<ConfigManagerApi> provider;

  public UpdateRepositoryFactory(Provider<ConfigManagerApi> provider) {
    this.provider = provider;
  }

  @Override
  public UpdatePresenter get() {
    // Each call resolves the provider again; this factory keeps no result.
    return getUpdateRepository(provider.get());
  }

  public static UpdateRepositoryFactory create(Provider<ConfigManagerApi> provider) {
    return new UpdateRepositoryFactory(provider);
  }

  public static UpdatePresenter getUpdateRepository(ConfigManagerApi configManager) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.getUpdateRepository(configManager));
  }
}

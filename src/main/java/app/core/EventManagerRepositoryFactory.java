/*
 * Dagger factory that builds an MqttConfigStore from a config manager, a profile repository and a
 * preferences manager. get() takes one instance from each of the three providers on every call and
 * passes them to the static provide method. That method delegates to AppProvidersModule's
 * companion and rejects a null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventManagerRepositoryFactory implements Factory<MqttConfigStore> {
  public final Provider<ConfigManagerApi> configManagerProvider;

  public final Provider<ProfileRepository> sessionProvider;

  public final Provider<SharedPreferencesManager> localPreferencesProvider;

  public EventManagerRepositoryFactory(Provider<ConfigManagerApi> configManagerProvider,
      Provider<ProfileRepository> sessionProvider,
      Provider<SharedPreferencesManager> localPreferencesProvider) {
    this.configManagerProvider = configManagerProvider;
    this.sessionProvider = sessionProvider;
    this.localPreferencesProvider = localPreferencesProvider;
  }

  @Override
  public MqttConfigStore get() {
    // Nothing is cached here, so any reuse of the store depends on how this factory is scoped by
    // its caller.
    return provideEventManagerRepository(configManagerProvider.get(), sessionProvider.get(), localPreferencesProvider.get());
  }

  public static EventManagerRepositoryFactory create(
      Provider<ConfigManagerApi> configManagerProvider, Provider<ProfileRepository> sessionProvider,
      Provider<SharedPreferencesManager> localPreferencesProvider) {
    return new EventManagerRepositoryFactory(configManagerProvider, sessionProvider, localPreferencesProvider);
  }

  public static MqttConfigStore provideEventManagerRepository(ConfigManagerApi configManager,
      ProfileRepository session, SharedPreferencesManager localPreferences) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive a null store.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.provideEventManagerRepository(configManager, session, localPreferences));
  }
}

/*
 * Dagger factory for DehkhodaContainer: get() pulls a Context, a DehkhodaRequestApi and a
 * DehkhodaConfig from their providers and hands them to
 * AppProvidersModule.Companion.provideDehkhodaContainer. The static create and
 * provideDehkhodaContainer methods let wiring code build the factory, or call the module directly,
 * without an instance.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DehkhodaContainerFactory implements Factory<DehkhodaContainer> {
  public final Provider<Context> contextProvider;

  public final Provider<DehkhodaRequestApi> settingsProvider;

  public final Provider<DehkhodaConfig> configProvider;

  public DehkhodaContainerFactory(Provider<Context> contextProvider,
      Provider<DehkhodaRequestApi> settingsProvider, Provider<DehkhodaConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DehkhodaContainer get() {
    // Nothing is cached here: each get() reads all three providers and asks the module for a
    // container again.
    return provideDehkhodaContainer(contextProvider.get(), settingsProvider.get(), configProvider.get());
  }

  public static DehkhodaContainerFactory create(Provider<Context> contextProvider,
      Provider<DehkhodaRequestApi> settingsProvider, Provider<DehkhodaConfig> configProvider) {
    return new DehkhodaContainerFactory(contextProvider, settingsProvider, configProvider);
  }

  /**
   * Proxies {@link AppProvidersModule#provideDehkhodaContainer(Context, DehkhodaRequestApi, DehkhodaConfig)}.
   */
  public static DehkhodaContainer provideDehkhodaContainer(Context context,
      DehkhodaRequestApi dehkhodaSettings, DehkhodaConfig dehkhodaConfig) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // container.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.provideDehkhodaContainer(context, dehkhodaSettings, dehkhodaConfig));
  }
}

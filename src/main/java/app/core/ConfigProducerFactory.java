package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the config ValueSubject. Every get() calls the module again; this factory
 * does not cache the result.
 */
public final class ConfigProducerFactory implements Factory<ValueSubject<ConfigEntity>> {
  public final ConfigModule module;

  public ConfigProducerFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ValueSubject<ConfigEntity> get() {
    return provideConfigProducer(module);
  }

  public static ConfigProducerFactory create(ConfigModule module) {
    return new ConfigProducerFactory(module);
  }

  public static ValueSubject<ConfigEntity> provideConfigProducer(ConfigModule instance) {
    // A null from the module throws here, so it is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProducer());
  }
}

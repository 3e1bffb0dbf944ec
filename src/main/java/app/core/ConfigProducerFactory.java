package app.core;

import com.jakewharton.rxrelay2.BehaviorRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the config BehaviorRelay. Every get() calls the module again; this factory
 * does not cache the result.
 */
public final class ConfigProducerFactory implements Factory<BehaviorRelay<ConfigEntity>> {
  public final ConfigModule module;

  public ConfigProducerFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public BehaviorRelay<ConfigEntity> get() {
    return provideConfigProducer(module);
  }

  public static ConfigProducerFactory create(ConfigModule module) {
    return new ConfigProducerFactory(module);
  }

  public static BehaviorRelay<ConfigEntity> provideConfigProducer(ConfigModule instance) {
    // A null from the module throws here, so it is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProducer());
  }
}

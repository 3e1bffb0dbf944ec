/*
 * Dagger factory that gets ComposableHolders from a ComposableModule each time get() is called.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersProvider implements Factory<ComposableHolders> {
  public final ComposableModule module;

  public ComposableHoldersProvider(ComposableModule module) {
    this.module = module;
  }

  /**
   * Used by get() and callable directly; checkNotNullFromProvides throws if the module's method
   * returns null, so callers never receive null.
   */
  public static ComposableHolders composableHolders(ComposableModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.composableHolders());
  }

  public static ComposableHoldersProvider create(ComposableModule module) {
    return new ComposableHoldersProvider(module);
  }

  @Override
  public ComposableHolders get() {
    return composableHolders(module);
  }
}

/*
 * A Dagger factory that supplies ComposableHolders by calling DashboardModule.composableHolders()
 * on every get() and fails if that returns null; create() always returns one shared factory.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersFactory implements Factory<ComposableHolders> {
  @Override
  public ComposableHolders get() {
    return composableHolders();
  }

  public static ComposableHoldersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComposableHolders composableHolders() {
    return Preconditions.checkNotNullFromProvides(DashboardModule.composableHolders());
  }

  public static final class InstanceHolder {
    public static final ComposableHoldersFactory INSTANCE = new ComposableHoldersFactory();

    private InstanceHolder() {}
  }
}

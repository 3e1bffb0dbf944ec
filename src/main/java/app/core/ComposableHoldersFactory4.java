/*
 * Dagger factory that builds ComposableHolders by calling PasskeyModule.composableHolders on every
 * get and failing on a null result; create returns one shared factory held in InstanceHolder.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposableHoldersFactory4 implements Factory<ComposableHolders> {
  @Override
  public ComposableHolders get() {
    return composableHolders();
  }

  public static ComposableHoldersFactory4 create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComposableHolders composableHolders() {
    return Preconditions.checkNotNullFromProvides(PasskeyModule.composableHolders());
  }

  public static final class InstanceHolder {
    public static final ComposableHoldersFactory4 INSTANCE = new ComposableHoldersFactory4();

    private InstanceHolder() {
    }
  }
}

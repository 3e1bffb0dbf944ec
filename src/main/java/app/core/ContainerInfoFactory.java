/*
 * Dagger factory for ContainerInfo that delegates to AppProvidersModule.Companion.containerInfo.
 * get() pulls ComposableHolders from its provider and calls the module on every call without
 * caching. checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContainerInfoFactory implements Factory<ContainerInfo> {
   public final Provider<ComposableHolders> composableHoldersProvider;

   public ContainerInfoFactory(Provider<ComposableHolders> composableHoldersProvider) {
      this.composableHoldersProvider = composableHoldersProvider;
   }

   public static ContainerInfo containerInfo(ComposableHolders composableHolders) {
      return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.containerInfo(composableHolders));
   }

   public static ContainerInfoFactory create(Provider<ComposableHolders> composableHoldersProvider) {
      return new ContainerInfoFactory(composableHoldersProvider);
   }

   @Override
   public ContainerInfo get() {
      return containerInfo(this.composableHoldersProvider.get());
   }
}

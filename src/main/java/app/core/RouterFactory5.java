/*
 * Supplies a PermissionRouter on demand by resolving an interactor, a presenter and composable
 * holders, then passing them to FacialBiometricsModule3.router. Both get() and the static router
 * method run the same null check on the result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterFactory5 implements Factory<PermissionRouter> {
   public final Provider<PermissionInteractor> interactorProvider;
   public final Provider<SnapShotPresenter> presenterProvider;
   public final Provider<ComposableHolders> composableHoldersProvider;

   public RouterFactory5(Provider<PermissionInteractor> interactorProvider, Provider<SnapShotPresenter> presenterProvider, Provider<ComposableHolders> composableHoldersProvider) {
      this.interactorProvider = interactorProvider;
      this.presenterProvider = presenterProvider;
      this.composableHoldersProvider = composableHoldersProvider;
   }

   public static PermissionRouter router(PermissionInteractor interactor, SnapShotPresenter presenter, ComposableHolders composableHolders) {
      // checkNotNullFromProvides throws if the module method returns null, so callers of router
      // never receive null.
      return Preconditions.checkNotNullFromProvides(FacialBiometricsModule3.router(interactor, presenter, composableHolders));
   }

   public static RouterFactory5 create(Provider<PermissionInteractor> interactorProvider, Provider<SnapShotPresenter> presenterProvider, Provider<ComposableHolders> composableHoldersProvider) {
      return new RouterFactory5(interactorProvider, presenterProvider, composableHoldersProvider);
   }

   @Override
   public PermissionRouter get() {
      // Resolves all three providers again on every call. Nothing is cached here, so repeated
      // get() calls build a new router each time.
      return router(this.interactorProvider.get(), this.presenterProvider.get(), this.composableHoldersProvider.get());
   }
}

/*
 * Dagger factory that supplies the MutableSharedFlow of full-screen image actions by delegating to
 * RouterModule.provideFullScreenImageActions. No result is cached here, so each get() returns
 * whatever the module produces on that call.
 */
package app.core;

import cab.snapp.driver.messages.units.fullScreen.image.api.FullScreenImageActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FullScreenImageActionsProvider implements Factory<MutableSharedFlow<FullScreenImageActions>> {
   public final RouterModule module;

   public FullScreenImageActionsProvider(RouterModule module) {
      this.module = module;
   }

   public static FullScreenImageActionsProvider create(RouterModule module) {
      return new FullScreenImageActionsProvider(module);
   }

   public static MutableSharedFlow<FullScreenImageActions> provideFullScreenImageActions(RouterModule instance) {
      // A null from the module fails here with a NullPointerException instead of being injected.
      return Preconditions.checkNotNullFromProvides(instance.provideFullScreenImageActions());
   }

   @Override
   public MutableSharedFlow<FullScreenImageActions> get() {
      return provideFullScreenImageActions(this.module);
   }
}

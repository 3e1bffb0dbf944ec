/*
 * Builds the router for the facial-liveness flow, using the parent dependency passed at
 * construction. A FacialLivenessComponent is created from a fresh interactor, a fresh UI state,
 * that dependency and the core and app components, and its router is returned.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class ComponentRouterBuilder2 extends CallBuilder<LivenessDependency> {
   public static final int $stable = 0;

   public ComponentRouterBuilder2(LivenessDependency parentDependency) {
      super(parentDependency);
   }

   @Override
   public Router build() {
      // build and buildComposeRouter return the same kind of object, so either entry point gives a
      // new router.
      return this.buildComposeRouter();
   }

   @Override
   public ComposeRouter<?, ?> buildComposeRouter() {
      // All ten state arguments keep their defaults.
      // getComponentOrThrow fails if either component holder is still empty.
      return FacialLivenessComponent
         .factory()
         .create(
            new LivenessInteractor(),
            new LivenessUiState(),
            this.getParentDependency(),
            CoreComponentHolder.INSTANCE.getComponentOrThrow(),
            AppComponentHolder.INSTANCE.getComponentOrThrow()
         )
         .router();
   }
}

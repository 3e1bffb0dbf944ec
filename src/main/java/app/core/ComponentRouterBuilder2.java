package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class ComponentRouterBuilder2 extends CallBuilder<LivenessDependency> {
   public static final int $stable = 0;

   public ComponentRouterBuilder2(LivenessDependency parentDependency) {
      Intrinsics.checkNotNullParameter(parentDependency, "parentDependency");
      super(parentDependency);
   }

   /**
    * Delegates to buildComposeRouter, so both entry points produce the same liveness router.
    */
   @Override
   public Router build() {
      return this.buildComposeRouter();
   }

   @Override
   public ComposeRouter<?, ?> buildComposeRouter() {
      // Mask 1023 (ten low bits set) marks all ten state arguments as defaulted.
      // getComponentOrThrow fails if either component holder is still empty.
      return FacialLivenessComponent
         .factory()
         .create(
            new LivenessInteractor(),
            new LivenessUiState(null, null, false, false, null, false, null, false, false, null, 1023, null),
            this.getParentDependency(),
            CoreComponentHolder.INSTANCE.getComponentOrThrow(),
            FeatureComponentHolder.INSTANCE.getComponentOrThrow()
         )
         .router();
   }
}

package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class RouterBuilder3 extends CallBuilder<RideChatDependencies> {
   public static final int $stable = 0;

   public RouterBuilder3(RideChatDependencies parentDependency) {
      // The null check runs before super, so a null dependency fails here rather than reaching
      // CallBuilder.
      Intrinsics.checkNotNullParameter(parentDependency, "parentDependency");
      super(parentDependency);
   }

   @Override
   public Router build() {
      return this.buildRouter();
   }

   @Override
   public BaseRouter<?, ?> buildRouter() {
      // Every call creates a new presenter and screen state, so no two routers share them.
      return RideChatFactories.factory().create(new RideChatPresenter(), new RideChatScreenState(false, false, false, (String)null, (DriverRideStatus)null, (RateUiState)null, false, false, false, 0, (RideStatus)null, false, (RideGiveawayUiState)null, 8191, null), (RideChatDependencies)this.getParentDependency(), ComponentRegistry.INSTANCE.getComponentOrThrow()).router();
   }
}

/*
 * Builds the ride-chat Compose router. Each build call creates a fresh presenter and screen state
 * and passes them, with the parent dependencies and the registered component, to the ride-chat
 * factory. It then returns that factory result's router.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class RouterBuilder3 extends CallBuilder<RideChatDependencies> {
   public static final int $stable = 0;

   public RouterBuilder3(RideChatDependencies parentDependency) {
      super(parentDependency);
   }

   @Override
   public Router build() {
      return this.buildRouter();
   }

   @Override
   public ComposeRouter<?, ?> buildRouter() {
      return RideChatFactories.factory().create(new RideChatPresenter(), new RideChatScreenState(), this.getParentDependency(), ComponentRegistry.INSTANCE.getComponentOrThrow()).router();
   }
}

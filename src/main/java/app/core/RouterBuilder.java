/*
 * Builds the desired-destination button router. It creates a new Dagger component from a fresh
 * interactor, a fresh UI state, the parent dependency, and the application and network components
 * taken from their holders, then returns that component's router.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RouterBuilder extends CallBuilder<DesiredDestinationButtonDependency> {
    public static final int $stable = 0;

    public RouterBuilder(DesiredDestinationButtonDependency parentDependency) {
        super(parentDependency);
    }

    @Override // app.core.CallBuilder
    public Router build() {
        // Forwards to buildRouter, so each call returns a router from a newly created component.
        return buildRouter();
    }

    @Override // app.core.CallBuilder
    public ComposeRouter<?, ?> buildRouter() {
        return DaggerDesiredDestinationButtonComponent.factory().create(new DesiredDestinationButtonInteractor(), new DesiredDestinationButtonUiState(), getParentDependency(), ApplicationComponentHolder.INSTANCE.getComponentOrThrow(), AppComponentHolder.getNetworkComponentOrThrow()).router();
    }
}

/*
 * Builds the messages router. Each call creates a Dagger messages component from a fresh
 * interactor and UI state, the parent dependency, and the application and network components, and
 * returns that component's router.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SecondaryRouterBuilder extends CallBuilder<MessagesDependency> {
    public static final int $stable = 0;

    public SecondaryRouterBuilder(MessagesDependency parentDependency) {
        super(parentDependency);
    }

    @Override // app.core.CallBuilder
    public Router build() {
        // Delegates to buildRouter, so no router is cached between calls.
        return buildRouter();
    }

    @Override // app.core.CallBuilder
    public ComposeRouter<?, ?> buildRouter() {
        return DaggerMessagesComponent.factory().create(new MessagesInteractor(), new MessagesUiState(), getParentDependency(), ApplicationComponentHolder.INSTANCE.getComponentOrThrow(), AppComponentHolder.getNetworkComponentOrThrow()).router();
    }
}

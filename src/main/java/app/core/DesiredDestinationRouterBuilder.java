/*
 * Builds the router for this flow by creating a RideHistoryComponent from a fresh interactor and
 * UI state, the parent dependencies, the core and network components and a context component.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DesiredDestinationRouterBuilder extends CallBuilder<TicketDependencies> {
    public static final int $stable = 0;

    public DesiredDestinationRouterBuilder(TicketDependencies parentDependency) {
        super(parentDependency);
        // Java requires the super call first, so this null check runs only after super has already
        // received the value.
        Intrinsics.checkNotNullParameter(parentDependency, "parentDependency");
    }

    @Override
    public ComposeRouter<?, ?> build() {
        return RideHistoryComponent.factory().create(new RideHistoryInteractor(), new RideHistoryUiState(), getParentDependency(), CoreComponentHolder.INSTANCE.getComponentOrThrow(), AppComponentHolder.getNetworkComponentOrThrow(), ContextComponentStore.INSTANCE.createAndGet(getParentDependency().context())).router();
    }
}

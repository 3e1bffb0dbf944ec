/*
 * Router for the support ticketing chat screen, built from a component, its
 * SupportTicketingChatPresenter interactor and the composable holders. All three go to
 * ComposeRouter first and are only checked for null afterwards, so a null argument reaches the
 * superclass before the check fails.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ComposableRouter extends ComposeRouter<ComposableRouter, SupportTicketingChatPresenter> {
    public static final int $stable = 0;

    public ComposableRouter(Component2<? super SupportTicketingChatPresenter, ?> component, SupportTicketingChatPresenter interactor, ComposableHolders composableHolders) {
        super(component, interactor, composableHolders);
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
    }

    /**
     * Applies the chat's window preferences (its status bar colour) to the hosting activity.
     */
    public WindowPreferencesApplier2 getWindowPreferencesApplier() {
        // A new applier bound to this router is made on each call.
        return new WindowPreferencesApplier2(this);
    }
}

/*
 * Router for the chat pop-up. It builds on ComposeRouter with the pop-up controller as its
 * interactor and can detach itself from whichever router holds it.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InteractorComponent extends ComposeRouter<InteractorComponent, ChatPopUpController> {

    /**
     * A value of 0 means the class is marked as stable for Compose.
     */
    public static final int $stable = 0;

    public InteractorComponent(
            Component2<? super ChatPopUpController, ?> component,
            ChatPopUpController interactor,
            ComposableHolders composableHolders
    ) {
        super(component, interactor, composableHolders);
    }

    /** Takes the pop-up off its parent. */
    public final void popController() {
        Router<?, ?> parent = getParent();
        // Does nothing if the router has no parent. The child is detached by its own tag, so that
        // tag must be the one used when it was attached.
        if (parent != null) {
            parent.detachChild(getTag());
        }
    }
}

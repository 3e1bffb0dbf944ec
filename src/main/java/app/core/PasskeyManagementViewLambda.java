/*
 * Sends one PasskeyManagementAction to the view's presenterHandler each time it is invoked. Which
 * action is sent depends on the kind fixed at construction. Both fields are final, so a given
 * instance always sends the same action.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The passkey management screen's callbacks: each sends one action to the presenter ({@code kind}
 * in the order PasskeyManagementView makes them; the screen takes them as 1, 2, 3, 0, 4).
 */
public final class PasskeyManagementViewLambda implements Function0<Unit> {
    private final PasskeyManagementView view;
    private final int kind;

    public PasskeyManagementViewLambda(PasskeyManagementView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                view.presenterHandler.handleEvent(PasskeyManagementAction.IgnoreDialogClicked.INSTANCE);
                break;
            case 1:
                view.presenterHandler.handleEvent(PasskeyManagementAction.BackClicked.INSTANCE);
                break;
            case 2:
                view.presenterHandler.handleEvent(PasskeyManagementAction.OpenDeleteDialogClicked.INSTANCE);
                break;
            case 3:
                view.presenterHandler.handleEvent(PasskeyManagementAction.DeletePasskeyClicked.INSTANCE);
                break;
            // Every kind outside 0 to 3, not only 4, ends here and sends LinkClicked.
            default:
                view.presenterHandler.handleEvent(PasskeyManagementAction.LinkClicked.INSTANCE);
                break;
        }
        // As a Kotlin Function0<Unit> implemented in Java, invoke must return Kotlin's Unit object
        // rather than null.
        return Unit.INSTANCE;
    }
}

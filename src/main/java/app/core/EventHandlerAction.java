/*
 * A Function0 that, when invoked, forwards one of two sealed choices to the presenter's handler
 * and returns Unit. Kind 0 sends ChoiceB, and every other kind value sends ChoiceA.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventHandlerAction implements Function0 {
    public final int kind;

    public final EditVehicleInfoPresenter presenter;

    public EventHandlerAction(EditVehicleInfoPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EditVehicleInfoPresenter presenter = this.presenter;
        switch (i) {
            case 0:
                presenter.presenterHandler.handleEvent(SealedChoice.ChoiceB.INSTANCE);
                return Unit.INSTANCE;
            default:
                presenter.presenterHandler.handleEvent(SealedChoice.ChoiceA.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

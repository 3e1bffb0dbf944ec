package app.core;

import kotlin.Unit;

public final class EventHandlerAction implements ResultSupplier {
    public final int kind;

    public final ChoicePresenter presenter;

    public EventHandlerAction(ChoicePresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ChoicePresenter presenter = this.presenter;
        // Kind 0 sends ChoiceB and every other value sends ChoiceA; both return Unit.
        switch (i) {
            case 0:
                presenter.eventHandler.handleEvent(ChoiceEvent.ChoiceB.INSTANCE);
                return Unit.INSTANCE;
            default:
                presenter.eventHandler.handleEvent(ChoiceEvent.ChoiceA.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

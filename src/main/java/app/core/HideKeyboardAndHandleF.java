/*
 * A no-argument callback for the cash-adjustment submit action. It hides the software keyboard
 * when a controller is present, then sends SubmitClicked to the presenter's handler. A null
 * controller skips only the hiding step, never the event, and hiding always comes first.
 */
package app.core;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideKeyboardAndHandleF extends Lambda implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    public final CashAdjustmentPresenter cashAdjustmentPresenter;

    public HideKeyboardAndHandleF(SoftwareKeyboardController keyboardController, CashAdjustmentPresenter cashAdjustmentPresenter) {
        super(0);
        this.keyboardController = keyboardController;
        this.cashAdjustmentPresenter = cashAdjustmentPresenter;
    }

    public final void perform() {
        SoftwareKeyboardController softwareKeyboardController = keyboardController;
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide();
        }
        cashAdjustmentPresenter.presenter.handleEvent(CashAdjustmentUiEvent.SubmitClicked.INSTANCE);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
